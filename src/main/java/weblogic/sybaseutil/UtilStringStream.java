package weblogic.sybaseutil;

/**
 * The UtilStringStream class represents a stream of transformed strings.
 * 
 * A Stream has an input component and an output component.
 * The input component is used to read the data to be transformed.
 * The output component is used to deposit the transformed data.
 *
 */
public interface UtilStringStream {
    /**
     * Interface fields are implicitly public, static and final, so this revision tag is shared by
     * every stream implementation.
     */
    static final String footprint =
    "$Revision: #1 $";

    /**
     * Write a string to the UtilTextSink object.
     *
     * @param text The text to be written.
     * @param to The UtilTextSink being written to.
     *
     * @throws Exception
     */
    public void write(String text, UtilTextSink to) throws Exception;

}
