package weblogic.logging.log4j;

import com.bea.logging.MsgIdPrefixConverter;

import java.lang.ref.WeakReference;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import weblogic.i18n.logging.LogMessage;
import weblogic.i18n.logging.MessageDispatcher;

/**
 * Message dispatcher bound to a named log4j logger of a JDKLog4jAdapter.
 * The logger is held through a weak reference and looked up again from
 * the adapter once it has been collected.
 */
public class Log4jLoggerWrapper implements MessageDispatcher
{

    private JDKLog4jAdapter log4jadapter;
    private String          name;
    private WeakReference   loggerRef= null;

    public Log4jLoggerWrapper(JDKLog4jAdapter log4jadapter, String name)
    {
        this.log4jadapter = log4jadapter;
        this.name         = name;

        // The logger is looked up now; getLogger looks it up again if the weak reference has been
        // cleared.
        Logger l = log4jadapter.getLog4jLogger(name);
        loggerRef = new WeakReference(l);
    }
    /**
     * Obtains the name the logger is set up for.
     * @return The logger name.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns true if the message would actually be logged.
     */
    public boolean isSeverityEnabled(int severity) {
        return getLogger().isEnabledFor(WLLog4jLevel.getLevel(severity));
    }

    /**
     * Sends a log message at the specified severity level.
     */
    public void log(String subsystem, int severityLevel, String message) {
        log(subsystem, severityLevel, message, null);
    }

    /**
     * Sends a log message at the specified severity level.
     */
    public void log(String subsystem, int severityLevel, String message, Throwable throwable) {
        // With no message id, log(LogMessage) gives this event the default message id.
        log(new LogMessage(null, null, subsystem, severityLevel, message, throwable));
    }

    public void log(LogMessage logMessage) {
        String subsystem = logMessage.getSubsystem();


        String localizedMessage = logMessage.getMessage();
        Logger loggerInstance = getLogger();
        Level level = WLLog4jLevel.getLevel(logMessage.getSeverity());

        WLLog4jLogEvent log4jEvent =
            new WLLog4jLogEvent(subsystem,
                loggerInstance,
                System.currentTimeMillis(),
                level,
                localizedMessage,
                logMessage.getThrowable());

        String msgId = logMessage.getMessageId();
        // Null and empty ids are treated alike.
        if (msgId != null && msgId.length() > 0) {
            // a valid message id gets its prefix, if there is one;
            // otherwise the default message id is used
            String msgIdPrefix = logMessage.getMessageIdPrefix();
            if (msgIdPrefix != null && msgIdPrefix.length() > 0) {
                // For example, prefix "ABC" and id "123" give "ABC-123".
                msgId = msgIdPrefix + "-" + msgId;
            }
            log4jEvent.setId(msgId);
        }
        else {
            log4jEvent.setId(MsgIdPrefixConverter.getDefaultMsgId());
        }

        // The logger level is checked only after the event is built. callAppenders then still
        // applies each appender's own threshold and filters.
        if (!loggerInstance.isEnabledFor(log4jEvent.getLevel())) {
            return;
        }
        loggerInstance.callAppenders(log4jEvent);

    }

    private Logger getLogger()
    {
        // Returns the cached logger if it is still reachable; otherwise it fetches it again by
        // name and caches the new reference.
        Logger l = (Logger) loggerRef.get();

        if (l == null)
        {
            l = log4jadapter.getLog4jLogger(name);
            loggerRef = new WeakReference (l);
        }

        return l;
    }
}
