// Stand-in for the application server's class.
package weblogic.management.configuration;

public class ServerMBean {
    private final LogMBean log;

    public ServerMBean(LogMBean log) {
        this.log = log;
    }

    public LogMBean getLog() {
        return log;
    }
}
