/*
 * Normalizes each event to a WLLog4jLogEvent, so buffered entries carry a subsystem and a message
 * id, and adds it to the LogBufferHandler passed in.
 */
package weblogic.logging.log4j;

import com.bea.logging.LogBufferHandler;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.spi.LoggingEvent;

import weblogic.management.configuration.LogMBean;

/**
 * Keeps the entries in the server's memory buffer.
 */
public class WLLog4jMemoryBufferAppender extends AppenderSkeleton {
    private LogBufferHandler buffer;

    public WLLog4jMemoryBufferAppender(LogMBean logMBean, LogBufferHandler buffer) {
        this.buffer = buffer;
    }

    protected void append(LoggingEvent event) {
        buffer.add(WLLog4jLogEvent.normalizeLoggingEvent(event));
    }

    public void close() {
        /* Nothing to close */
    }

    public boolean requiresLayout() {
        return false;
    }
}
