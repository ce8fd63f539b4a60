// Stand-in for the application server's class.
package weblogic.logging;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

import weblogic.management.configuration.LogMBean;
import weblogic.management.configuration.ServerMBean;

/**
 * Creates the server's loggers with java.util.logging alone. It listens to the LogMBean, and a
 * change of it updates the logger severities.
 */
public class JDKLoggerFactory implements PropertyChangeListener {

    public void propertyChange(PropertyChangeEvent event) {
        updateLoggerSeverities((LogMBean) event.getSource());
    }

    /**
     * Subclasses apply the LogMBean's severities to their loggers.
     */
    protected void updateLoggerSeverities(LogMBean logMBean) {
    }

    public Logger createAndInitializeServerLogger(ServerMBean smb) {
        return Logger.getLogger(smb.getLog().getName());
    }

    /**
     * The server's own part of the bridge; nothing here.
     */
    public void initializeServerLoggingBridge(LogMBean logMBean) {
    }
}
