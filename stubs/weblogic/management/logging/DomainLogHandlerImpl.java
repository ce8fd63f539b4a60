// Stand-in for the application server's class.
package weblogic.management.logging;

import java.util.logging.Logger;

/**
 * Holds the domain logger, which the server sets on the domain's admin server.
 */
public class DomainLogHandlerImpl {
    private static final DomainLogHandlerImpl INSTANCE = new DomainLogHandlerImpl();

    private volatile Logger domainLogger;

    public static DomainLogHandlerImpl getInstance() {
        return INSTANCE;
    }

    public void setDomainLogger(Logger logger) {
        domainLogger = logger;
    }

    public Logger getDomainLogger() throws DomainLogHandlerException {
        Logger l = domainLogger;
        if (l == null) throw new DomainLogHandlerException("No domain logger is set.");
        return l;
    }
}
