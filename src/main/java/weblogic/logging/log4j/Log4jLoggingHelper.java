/*
 * Returns the log4j logger behind the server or the domain JDK logger, throwing
 * LoggerNotAvailableException when that logger is not a JDKLog4jAdapter.
 */
package weblogic.logging.log4j;

import org.apache.log4j.Logger;

import weblogic.i18n.logging.LoggingTextFormatter;
import weblogic.kernel.KernelLogManager;
import weblogic.logging.LoggerNotAvailableException;
import weblogic.management.logging.DomainLogHandlerException;
import weblogic.management.logging.DomainLogHandlerImpl;

/**
 * Utility methods to access JDK logger and log4j logger
 */
public class Log4jLoggingHelper {
    static public org.apache.log4j.Logger getLog4jServerLogger()
        throws LoggerNotAvailableException {
        // For any other kernel logger type, the message text comes from the shared
        // LoggingTextFormatter instance.
        if ((KernelLogManager.getLogger()) instanceof JDKLog4jAdapter) {

            JDKLog4jAdapter adapter = (JDKLog4jAdapter)KernelLogManager.getLogger();
            return adapter.getLog4jLogger();

        } else throw new LoggerNotAvailableException
                (LoggingTextFormatter.getInstance().getLog4jLoggerNotAvailableText());
    }

    static public org.apache.log4j.Logger getLog4jDomainLogger()
        throws LoggerNotAvailableException {

        // A new formatter is built here, unlike the shared instance used for the server logger.
        LoggingTextFormatter fmt = new LoggingTextFormatter();
        try {
            // A DomainLogHandlerException from this lookup and a domain logger that is not a
            // JDKLog4jAdapter both end in the same does-not-exist message.
            java.util.logging.Logger jdkLogger = ((DomainLogHandlerImpl)DomainLogHandlerImpl.getInstance()).getDomainLogger();
            if (!(jdkLogger instanceof JDKLog4jAdapter))
                throw new LoggerNotAvailableException(fmt.getDomainLoggerDoesNotExistMsg());

            JDKLog4jAdapter jdkAdapter = (JDKLog4jAdapter)jdkLogger;
            return jdkAdapter.getLog4jLogger();

        } catch(DomainLogHandlerException mex) {
            throw new LoggerNotAvailableException(fmt.getDomainLoggerDoesNotExistMsg());
        }
    }
}
