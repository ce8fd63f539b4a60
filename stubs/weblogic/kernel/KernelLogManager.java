// Stand-in for the application server's class.
package weblogic.kernel;

import java.util.logging.Logger;

/**
 * Holds the server's kernel logger.
 */
public class KernelLogManager {
    private static volatile Logger logger;

    public static Logger getLogger() {
        Logger l = logger;
        return l != null ? l : Logger.getLogger(KernelLogManager.class.getName());
    }

    public static void setLogger(Logger l) {
        logger = l;
    }
}
