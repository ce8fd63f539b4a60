// Stand-in for the application server's interface.
package weblogic.i18n.logging;

/**
 * Where catalog messages are sent.
 */
public interface MessageDispatcher {
    public String getName();

    public boolean isSeverityEnabled(int severity);

    public void log(String subsystem, int severityLevel, String message);

    public void log(String subsystem, int severityLevel, String message, Throwable throwable);

    public void log(LogMessage logMessage);
}
