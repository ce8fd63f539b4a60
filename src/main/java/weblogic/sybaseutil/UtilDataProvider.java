package weblogic.sybaseutil;

/**
 * A UtilDataProvider represents an object which is capable of producing raw byte data.
 * This data can also be consumed by a provider's consumer.
 *
 * @see weblogic.sybaseutil.UtilDataConsumer
 *
 */
public interface UtilDataProvider {
    /**
     * Interface fields are implicitly public, static and final, so each implementing provider
     * inherits this revision tag constant. Nothing in this interface reads it, and it plays no
     * part in open, read or close.
     */
    static final String footprint =
    "$Revision: #1 $";

    // Methods ******************************************

    /**
     * Called to read the next byte of data from the provider
     *
     * @return Byte of data read from the provider.
     *
     * @throws weblogic.sybaseutil.UtilDataException
     *
     */
    public byte readByte() throws UtilDataException;

    /**
     * Called to read a sequence of bytes data from the provider
     *
     * @param b  The buffer to fill from the provider.
     * @param offset Offset into the buffer.
     * @param len The maximum number of bytes to be read.
     *
     * @return The number of bytes read.
     *
     * @throws weblogic.sybaseutil.UtilDataException
     *
     */
    public int readBytes(byte b[], int offset, int len) throws UtilDataException;

    /**
     * open the provider for reading.
     *
     * @throws weblogic.sybaseutil.UtilDataException
     *
     */
    public void open() throws UtilDataException;

    /**
     * close the provider.
     *
     * @throws weblogic.sybaseutil.UtilDataException
     *
     */
    public void close() throws UtilDataException;

    /**
     * determine whether this provider source is ready to provide data.
     *
     * @return boolean as to whether this provider's source is ready to provide data.
     *
     */
     public boolean isAvailable();
}
