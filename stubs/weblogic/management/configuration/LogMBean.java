// Stand-in for the application server's class.
package weblogic.management.configuration;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.spi.Filter;

/**
 * The log configuration of one server. Attributes are set by name; each listener learns the
 * attribute's name and new value.
 */
public class LogMBean {
    private final Map attributes = new HashMap();
    private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);

    public LogMBean(String name) {
        attributes.put("Name", name);
        attributes.put("FileName", name + ".log");
        attributes.put("LoggerSeverity", "Info");
        attributes.put("StdoutSeverity", "Info");
        attributes.put("LogFileSeverity", "Trace");
        attributes.put("MemoryBufferSeverity", "Trace");
        attributes.put("DomainLogBroadcastSeverity", "Notice");
        attributes.put("DateFormatPattern", "MMM d, yyyy h:mm:ss,SSS a z");
        attributes.put("LoggerSeverityProperties", new Properties());
        attributes.put("ServerLoggingBridgeUseParentLoggersEnabled", Boolean.FALSE);
    }

    /**
     * Any attribute name is taken and stored as given, and listeners get a java.beans event; the
     * server's LogMBean is an interface with a typed setter per attribute.
     */
    public void set(String attribute, Object value) {
        Object old = attributes.put(attribute, value);
        listeners.firePropertyChange(attribute, old, value);
    }

    private Object get(String attribute) {
        return attributes.get(attribute);
    }

    public void addBeanUpdateListener(PropertyChangeListener listener) {
        listeners.addPropertyChangeListener(listener);
    }

    public String getName() { return (String) get("Name"); }

    public String computeLogFilePath() {
        return new File((String) get("FileName")).getAbsolutePath();
    }

    public String getLoggerSeverity() { return (String) get("LoggerSeverity"); }

    public String getStdoutSeverity() { return (String) get("StdoutSeverity"); }

    public String getLogFileSeverity() { return (String) get("LogFileSeverity"); }

    public String getMemoryBufferSeverity() { return (String) get("MemoryBufferSeverity"); }

    public String getDomainLogBroadcastSeverity() {
        return (String) get("DomainLogBroadcastSeverity");
    }

    /**
     * This stub gives a log4j Filter, null until set; the server's LogMBean gives a LogFilterMBean
     * here.
     */
    public Filter getStdoutFilter() { return (Filter) get("StdoutFilter"); }

    public Filter getLogFileFilter() { return (Filter) get("LogFileFilter"); }

    public Filter getMemoryBufferFilter() { return (Filter) get("MemoryBufferFilter"); }

    public Filter getDomainLogBroadcastFilter() {
        return (Filter) get("DomainLogBroadcastFilter");
    }

    public String getDateFormatPattern() { return (String) get("DateFormatPattern"); }

    public Properties getLoggerSeverityProperties() {
        return (Properties) get("LoggerSeverityProperties");
    }

    public boolean isServerLoggingBridgeUseParentLoggersEnabled() {
        return ((Boolean) get("ServerLoggingBridgeUseParentLoggersEnabled")).booleanValue();
    }
}
