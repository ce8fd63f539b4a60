// Stand-in for the application server's class.
package weblogic.logging;

import com.bea.logging.DateFormatter;

import org.apache.log4j.spi.LoggingEvent;

/**
 * Formats log file entries: date, severity, subsystem, message id, message, then the stack
 * trace of the throwable, if any.
 */
public class LogFileFormatter {
    private static final String EOL = System.getProperty("line.separator");

    /**
     * The event is a LogEntry, as the callers normalize it first.
     */
    public static String formatForLogFile(LoggingEvent event, DateFormatter dateFormatter) {
        LogEntry entry = (LogEntry) event;
        StringBuffer sb = new StringBuffer();
        sb.append('<').append(dateFormatter.format(event.timeStamp)).append("> <")
          .append(event.getLevel()).append("> <").append(entry.getSubsystem()).append("> <")
          .append(entry.getId()).append("> <").append(event.getRenderedMessage()).append('>')
          .append(EOL);
        String[] trace = event.getThrowableStrRep();
        for (int i = 0; trace != null && i < trace.length; i++) {
            sb.append(trace[i]).append(EOL);
        }
        return sb.toString();
    }

    public String format(LoggingEvent event) {
        return formatForLogFile(event, DateFormatter.getDefaultInstance());
    }
}
