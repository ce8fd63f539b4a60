/*
 * Registers with the LogMBean and swaps in the attribute's new Filter on each matching bean
 * update. A null value makes decide answer NEUTRAL, which leaves the decision to later filters and
 * the appender.
 */
package weblogic.logging.log4j;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.apache.log4j.spi.Filter;
import org.apache.log4j.spi.LoggingEvent;

import weblogic.management.configuration.LogMBean;

/**
 * Decides with the filter that the named LogMBean attribute holds; with none, NEUTRAL.
 */
public class WLLog4jLogFilter extends Filter implements PropertyChangeListener {
    private String          attribute;
    private volatile Filter filter;

    public WLLog4jLogFilter(LogMBean logMBean, String attribute, Filter filter) {
        this.attribute = attribute;
        this.filter    = filter;
        logMBean.addBeanUpdateListener(this);
    }

    public int decide(LoggingEvent event) {
        // Read once into a local, so an update between the null check and decide cannot cause a
        // NullPointerException.
        Filter f = filter;
        return f == null ? NEUTRAL : f.decide(event);
    }

    public void propertyChange(PropertyChangeEvent event) {
        if (attribute.equals(event.getPropertyName())) filter = (Filter) event.getNewValue();
    }
}
