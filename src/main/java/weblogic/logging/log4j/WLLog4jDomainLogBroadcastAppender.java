/*
 * Rebuilds each log4j event as a JDK LogRecord and passes it to whatever domain logger
 * DomainLogHandlerImpl holds at that moment. The record gets the level taken through the nearest
 * server severity, the rendered message, any throwable, the event's subsystem as logger name and
 * the event's own timestamp.
 */
package weblogic.logging.log4j;

import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.spi.LoggingEvent;
import org.apache.log4j.spi.ThrowableInformation;

import weblogic.logging.WLLevel;
import weblogic.management.logging.DomainLogHandlerException;
import weblogic.management.logging.DomainLogHandlerImpl;

/**
 * Passes each entry to the domain logger, with its subsystem as logger name. While there is no
 * domain logger, entries are dropped.
 */
public class WLLog4jDomainLogBroadcastAppender extends AppenderSkeleton {

    protected void append(LoggingEvent event) {
        Logger domainLogger;
        try {
            // Looked up on each entry, so a domain logger set later takes effect at once.
            domainLogger = DomainLogHandlerImpl.getInstance().getDomainLogger();
        } catch (DomainLogHandlerException ex) {
            return;
        }
        LogRecord logRecord = new LogRecord(
            WLLevel.getLevel(WLLog4jLevel.getSeverity(event.getLevel())), event.getRenderedMessage());
        ThrowableInformation ti = event.getThrowableInformation();
        if (ti != null) {
            logRecord.setThrown(ti.getThrowable());
        }
        logRecord.setLoggerName(WLLog4jLogEvent.normalizeLoggingEvent(event).getSubsystem());
        // Keeps the time the entry was made, not the time it was forwarded.
        logRecord.setMillis(event.timeStamp);
        domainLogger.log(logRecord);
    }

    public void close() {
        /* Nothing to close */
    }

    public boolean requiresLayout() {
        return false;
    }
}
