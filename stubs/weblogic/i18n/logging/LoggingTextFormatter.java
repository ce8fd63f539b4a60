// Stand-in for the application server's class.
package weblogic.i18n.logging;

/**
 * The texts of the logging messages.
 */
public class LoggingTextFormatter {
    private static final LoggingTextFormatter INSTANCE = new LoggingTextFormatter();

    public static LoggingTextFormatter getInstance() {
        return INSTANCE;
    }

    public String getLog4jLoggerNotAvailableText() {
        return "The server logger is not a log4j logger.";
    }

    public String getDomainLoggerDoesNotExistMsg() {
        return "The domain log4j logger does not exist on this server.";
    }
}
