/*
 * Builds one Error-level WLLog4jLogEvent per reported error, with the logger's name as subsystem,
 * and appends it to every appender of the logger except the one that failed. The two shorter error
 * methods pass on to the four-argument one, which is synchronized so one thread at a time sets and
 * clears the reporting flag.
 */
package weblogic.logging.log4j;

import java.util.Enumeration;

import org.apache.log4j.Appender;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.ErrorCode;
import org.apache.log4j.spi.ErrorHandler;
import org.apache.log4j.spi.LoggingEvent;

import weblogic.logging.Severities;

/**
 * Reports the errors of an appender as Error entries through the logger's other appenders.
 * An error raised while one is being reported is dropped, so failing appenders can't recurse.
 */
public class ErrorHandlerImpl implements ErrorHandler {
    private Logger   logger;
    private Appender appender;
    private boolean  reporting = false;

    public ErrorHandlerImpl(Logger logger, Appender appender) {
        this.logger   = logger;
        this.appender = appender;
    }

    public void error(String message) {
        error(message, null, ErrorCode.GENERIC_FAILURE, null);
    }

    public void error(String message, Exception e, int errorCode) {
        error(message, e, errorCode, null);
    }

    public synchronized void error(String message, Exception e, int errorCode, LoggingEvent event) {
        // The flag belongs to this handler alone: if reporting makes another appender fail, and
        // that failure's report makes this handler's appender fail again, the nested error here is
        // dropped.
        if (reporting) return;
        reporting = true;
        try {
            LoggingEvent errorEvent = new WLLog4jLogEvent(logger.getName(), logger,
                System.currentTimeMillis(), WLLog4jLevel.getLevel(Severities.ERROR), message, e);
            for (Enumeration en = logger.getAllAppenders(); en.hasMoreElements();) {
                Appender other = (Appender) en.nextElement();
                if (other != appender) other.doAppend(errorEvent);
            }
        } finally {
            // Cleared in finally, so an appender that throws does not leave this handler silent
            // from then on.
            reporting = false;
        }
    }

    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    public void setAppender(Appender appender) {
        this.appender = appender;
    }

    public void setBackupAppender(Appender appender) {
    }

    public void activateOptions() {
    }
}
