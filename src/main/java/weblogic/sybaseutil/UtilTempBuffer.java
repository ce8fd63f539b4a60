package weblogic.sybaseutil;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * <p>The UtilTempBuffer interface combines the functionallity of a circular buffer, a searchable buffer,
 * and an auto shrinking/growing buffer.
 *
 */
public interface UtilTempBuffer {

    /**
     * Interface fields are implicitly public, static and final, so this revision tag is shared by
     * every buffer implementation.
     */
    static final String footprint =
    "$Revision: #1 $";

    /**
     * Positions are long while the counts returned by the write and read methods are int, so a
     * position can lie beyond the range of int.
     */
    public int writeByteAt(long  position, byte i) throws UtilDataException;

    public int writeBytesAt(long position,  byte buf[], int offset, int len) throws UtilDataException;

    public byte readByteAt(long position) throws UtilDataException;
 
    public int readBytesAt(long position, byte buf[], int offset, int len) throws UtilDataException;
 
    /**
     * 
     * @return InputStream associated with this TempBuffer object
     */
    public InputStream getInputStream();

    /**
     * 
     * @return OutputStream associated with this TempBuffer object
     */
    public OutputStream getOutputStream();

    /**
     * Takes an int size while size() returns a long, so a buffer reported as larger than the int
     * range cannot be passed back here unchanged.
     */
    public void setSize(int newSize)  throws UtilDataException;

    public void reset()  throws UtilDataException;

    public void seek(long position)  throws UtilDataException;

    /**
     * Like the other mutators here, this declares UtilDataException, so changing the flush mode
     * can itself fail.
     */
    public void setAutoFlush(boolean is) throws UtilDataException;

    /**
     * 
     * @return long - size of the buffer
     */
    public long size();

}
