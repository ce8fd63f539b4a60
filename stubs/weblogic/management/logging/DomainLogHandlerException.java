// Stand-in for the application server's class.
package weblogic.management.logging;

public class DomainLogHandlerException extends Exception {
    public DomainLogHandlerException(String message) {
        super(message);
    }
}
