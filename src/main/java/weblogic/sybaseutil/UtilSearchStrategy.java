package weblogic.sybaseutil;

/**
 * The interface for all search strategies.
 *
 */
public interface UtilSearchStrategy {
    /**
     * Interface fields are implicitly public, static and final. This one holds a revision tag and
     * does not affect how either indexOf overload searches.
     */
    static final String footprint =
    "$Revision: #1 $";

    // Methods ******************************************

    /**
     * Find the index of the keyword in the target.
     *
     * @param keyword Match the target with this array
     * @param target The target string
     * @param fromIndex the index to start searching
     *
     * @returns Index of keyword
     */
    public int indexOf(byte keyword[], byte target[],  int fromIndex) throws UtilDataException;

    /**
     * Find the index of the data in the target.
     *
     * @param keyword Match the target with this array
     * @param target The target string
     * @param fromIndex the index to start searching
     *
     * @returns Index of keyword
     */
    public int indexOf(char keyword[], char target[], int fromIndex) throws UtilDataException;

}
