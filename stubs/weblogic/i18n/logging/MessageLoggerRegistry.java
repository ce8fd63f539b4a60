// Stand-in for the application server's class.
package weblogic.i18n.logging;

import java.util.HashMap;
import java.util.Map;

/**
 * The message loggers by name; "" names the one that serves every other name.
 */
public class MessageLoggerRegistry {
    private static final Map loggers = new HashMap();

    public static synchronized void registerMessageLogger(String name, MessageLogger logger) {
        loggers.put(name, logger);
    }

    public static synchronized MessageDispatcher getMessageDispatcher(String name) {
        MessageLogger logger = (MessageLogger) loggers.get(name);
        if (logger == null) logger = (MessageLogger) loggers.get("");
        return logger == null ? null : logger.getMessageDispatcher(name);
    }
}
