package weblogic.logging.log4j;

import java.util.Enumeration;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import weblogic.i18n.logging.LogMessage;
import weblogic.i18n.logging.MessageDispatcher;
import weblogic.i18n.logging.MessageLogger;
import weblogic.logging.Severities;
import weblogic.logging.WLLevel;
import weblogic.management.configuration.LogMBean;

/**
 * A JDK logger whose records go to the log4j logger of the same name.
 */
public class JDKLog4jAdapter extends java.util.logging.Logger implements MessageLogger {

    private org.apache.log4j.Logger log4jLogger;
    private Log4jLoggerWrapper      dispatcher;

    public JDKLog4jAdapter(String name, LogMBean logMBean) {
        this(name, false, logMBean);
    }

    /**
     * A domain logger's entries reach only its own appenders, none of the parent loggers'.
     */
    public JDKLog4jAdapter(String name, boolean domainLogger, LogMBean logMBean) {
        super(name, null);
        // log4j's level alone decides which records are logged
        setLevel(Level.ALL);
        log4jLogger = org.apache.log4j.Logger.getLogger(name);
        if (domainLogger) log4jLogger.setAdditivity(false);
        dispatcher = new Log4jLoggerWrapper(this, "");
    }

    public org.apache.log4j.Logger getLog4jLogger() {
        return log4jLogger;
    }

    public org.apache.log4j.Logger getLog4jDelegateLogger() {
        return log4jLogger;
    }

    /**
     * Returns the child logger of that name; "" gives this adapter's own log4j logger.
     */
    public org.apache.log4j.Logger getLog4jLogger(String name) {
        if (name.length() == 0) return log4jLogger;
        return org.apache.log4j.Logger.getLogger(log4jLogger.getName() + "." + name);
    }

    /**
     * Sets the level of each named child logger from its severity name.
     */
    public void setLoggerSeverities(Properties severities) {
        for (Enumeration e = severities.propertyNames(); e.hasMoreElements();) {
            String name = (String) e.nextElement();
            getLog4jLogger(name).setLevel(WLLog4jLevel.getLevel(
                Severities.severityStringToNum(severities.getProperty(name))));
        }
    }

    public MessageDispatcher getMessageDispatcher(String name) {
        return new Log4jLoggerWrapper(this, name);
    }

    public void log(LogRecord record) {
        dispatcher.log(new LogMessage(null, null, record.getLoggerName(),
            WLLevel.getSeverity(record.getLevel()), record.getMessage(), record.getThrown()));
    }
}
