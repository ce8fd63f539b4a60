// Stand-in for the application server's class.
package weblogic.diagnostics.debug;

import java.util.logging.Logger;

/**
 * The repository of the server's debug logger.
 */
public class DebugLogger {
    private static final DebugLogger REPOSITORY = new DebugLogger();

    public static DebugLogger getDefaultDebugLoggerRepository() {
        return REPOSITORY;
    }

    public Logger getLogger() {
        return Logger.getLogger(DebugLogger.class.getName());
    }
}
