// Stand-in for the application server's interface.
package weblogic.logging;

/**
 * What a log file entry shows beside the log4j event's own fields.
 */
public interface LogEntry {
    public String getSubsystem();

    public String getId();
}
