package weblogic.sybaseutil;

/**
 * A UtilDataConsumer represents an object which is capable of consuming raw byte data.
 *
 * @see weblogic.sybaseutil.UtilDataProvider
 *
 */
public interface UtilDataConsumer {
    /**
     * Interface fields are implicitly public, static and final, so every implementing class
     * inherits this constant. It carries a source control revision tag and has no effect on the
     * byte data that is written.
     */
    static final String footprint =
    "$Revision: #1 $";

    // Methods ******************************************

    /**
     * Called to write a byte of data to the provider's consumer.
     *
     * @param b  Byte of data to be written to the consumer.
     *
     * @throws weblogic.sybaseutil.UtilDataException
     *
     */
    public void writeByte(byte b) throws UtilDataException;

    /**
     * Called to write a byte array of data to the provider's consumer.
     *
     * @param b array of byte of data to be written to the consumer.
     * @param offset offset in the byte array to start reading.
     * @param len number of bytes in the array to be written.
     *
     * @throws weblogic.sybaseutil.UtilDataException
     *
     */
    public void writeBytes(byte b[], int offset, int len) throws UtilDataException;

    /**
     * Cause the provider to flush its output.  At a minimum, the
     * definition of this method allows (or may require)
     * buffered data to be flushed.
     *
     * @throws weblogic.sybaseutil.UtilDataException
     *
     */
    public void flush() throws UtilDataException;

}
