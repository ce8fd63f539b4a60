package weblogic.logging.log4j;

import com.bea.logging.MsgIdPrefixConverter;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.apache.log4j.spi.ThrowableInformation;

import weblogic.logging.LogEntry;

/**
 * A log4j event with the subsystem and message id of a server log entry.
 */
public class WLLog4jLogEvent extends LoggingEvent implements LogEntry {
    private final String subsystem;
    private String id = MsgIdPrefixConverter.getDefaultMsgId();

    public WLLog4jLogEvent(String subsystem, Logger logger, long timestamp, Level level,
                           String message, Throwable throwable) {
        super(Logger.class.getName(), logger, timestamp, level, message, throwable);
        this.subsystem = subsystem;
    }

    public String getSubsystem() {
        return subsystem;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns a WLLog4jLogEvent as it is. Any other event becomes one with its logger name as
     * subsystem, the default message id and the server level nearest to its own.
     */
    public static WLLog4jLogEvent normalizeLoggingEvent(LoggingEvent event) {
        if (event instanceof WLLog4jLogEvent) return (WLLog4jLogEvent) event;
        ThrowableInformation ti = event.getThrowableInformation();
        return new WLLog4jLogEvent(event.getLoggerName(), (Logger) event.getLogger(),
            event.timeStamp, WLLog4jLevel.getLevel(WLLog4jLevel.getSeverity(event.getLevel())),
            event.getRenderedMessage(), ti == null ? null : ti.getThrowable());
    }
}
