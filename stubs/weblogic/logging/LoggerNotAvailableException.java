// Stand-in for the application server's class.
package weblogic.logging;

public class LoggerNotAvailableException extends Exception {
    public LoggerNotAvailableException(String message) {
        super(message);
    }
}
