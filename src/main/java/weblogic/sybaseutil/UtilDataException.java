package weblogic.sybaseutil;

/**
 * Thrown when a data provider, consumer, buffer or search fails.
 */
public class UtilDataException extends Exception {
    public UtilDataException(String message) {
        super(message);
    }
}
