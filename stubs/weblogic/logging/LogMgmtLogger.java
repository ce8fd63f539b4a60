// Stand-in for the application server's class.
package weblogic.logging;

import java.util.logging.Level;

import weblogic.kernel.KernelLogManager;

/**
 * The log management messages, logged through the kernel logger.
 */
public class LogMgmtLogger {
    /**
     * This stub writes fixed English text straight to the kernel logger, with no catalog message
     * id, unlike the server's catalog loggers.
     */
    public static void logInitializedDomainLogFile(String path) {
        KernelLogManager.getLogger().info("Initialized the domain log file " + path + ".");
    }

    public static void logErrorInitializingLog4jLogging(String name, Throwable th) {
        KernelLogManager.getLogger().log(Level.SEVERE,
            "Error initializing log4j logging for " + name + ".", th);
    }

    public static void logServerLogFileOpened(String path) {
        KernelLogManager.getLogger().info("Opened the server log file " + path + ".");
    }

    public static void logErrorOpeningLogFile(String path) {
        KernelLogManager.getLogger().severe("Error opening the log file " + path + ".");
    }

    public static void logLog4jServerLoggingInitialized() {
        KernelLogManager.getLogger().info("Server logging through log4j is initialized.");
    }
}
