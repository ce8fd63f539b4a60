/*
 * The constructor registers a StandardEmitterMBean wrapping this appender's own
 * NotificationBroadcasterSupport under OBJECT_NAME, so listeners added for that name on the
 * platform MBeanServer get one Notification per entry. close unregisters the name, after which a
 * new appender can register it again.
 */
package weblogic.logging.log4j;

import java.lang.management.ManagementFactory;

import javax.management.JMException;
import javax.management.Notification;
import javax.management.NotificationBroadcasterSupport;
import javax.management.NotificationEmitter;
import javax.management.ObjectName;
import javax.management.StandardEmitterMBean;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.spi.ErrorCode;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Broadcasts each entry as a JMX notification from an emitter in the platform MBeanServer.
 * The constructor throws while another one is registered.
 */
public class WLLog4jJMXBroadcastAppender extends AppenderSkeleton {
    public static final String OBJECT_NAME = "weblogic.logging.log4j:type=LogBroadcaster";

    private NotificationBroadcasterSupport emitter = new NotificationBroadcasterSupport();
    private ObjectName name = new ObjectName(OBJECT_NAME);
    private long sequence = 0;

    public WLLog4jJMXBroadcastAppender() throws JMException {
        ManagementFactory.getPlatformMBeanServer().registerMBean(
            new StandardEmitterMBean(emitter, NotificationEmitter.class, emitter), name);
    }

    protected void append(LoggingEvent event) {
        // The type is "log4j." plus the level's name, e.g. "log4j.WARN" for plain log4j WARN.
        // Sequence numbers start at 1 because of the pre-increment.
        emitter.sendNotification(new Notification("log4j." + event.getLevel(), name, ++sequence,
            event.timeStamp, event.getRenderedMessage()));
    }

    public synchronized void close() {
        // A second close returns at once, and a failed unregister goes to the error handler rather
        // than out of close.
        if (closed) return;
        closed = true;
        try {
            ManagementFactory.getPlatformMBeanServer().unregisterMBean(name);
        } catch (JMException ex) {
            errorHandler.error("Could not unregister " + name, ex, ErrorCode.GENERIC_FAILURE);
        }
    }

    public boolean requiresLayout() {
        return false;
    }
}
