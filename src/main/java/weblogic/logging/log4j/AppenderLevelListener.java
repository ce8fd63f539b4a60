/*
 * Registers itself with the LogMBean when built. On each bean update for its one attribute, it
 * turns the new severity name into a number, then into the matching WLLog4jLevel, which becomes
 * the appender's threshold.
 */
package weblogic.logging.log4j;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.apache.log4j.Appender;
import org.apache.log4j.AppenderSkeleton;

import weblogic.logging.Severities;
import weblogic.management.configuration.LogMBean;

/**
 * Keeps an appender's threshold at the severity that the named LogMBean attribute holds.
 */
public class AppenderLevelListener implements PropertyChangeListener {
    private String   attribute;
    private Appender appender;

    public AppenderLevelListener(LogMBean logMBean, String attribute, Appender appender) {
        this.attribute = attribute;
        this.appender  = appender;
        logMBean.addBeanUpdateListener(this);
    }

    /**
     * The appender must be an AppenderSkeleton, or this cast throws ClassCastException.
     */
    public void setLevel(String severity) {
        ((AppenderSkeleton) appender).setThreshold(
            WLLog4jLevel.getLevel(Severities.severityStringToNum(severity)));
    }

    public void propertyChange(PropertyChangeEvent event) {
        if (attribute.equals(event.getPropertyName())) setLevel((String) event.getNewValue());
    }
}
