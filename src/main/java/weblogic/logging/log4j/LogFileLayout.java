package weblogic.logging.log4j;

import com.bea.logging.DateFormatter;

import org.apache.log4j.Layout;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.spi.LoggingEvent;

import weblogic.logging.LogFileFormatter;
import weblogic.management.configuration.LogMBean;

public class LogFileLayout extends Layout {

    /**
     * The constructor always replaces this with a formatter built from the MBean's date format
     * pattern.
     */
    private DateFormatter dateFormatter = DateFormatter.getDefaultInstance();
    PatternLayout patternLayout = new PatternLayout("%r [%t] %p %c %x - %m%n");


  public LogFileLayout(LogMBean logMBean) {
    dateFormatter = new DateFormatter(logMBean.getDateFormatPattern()) ;
  }

  /**
   *   Returns the log file representation of the specified
   * <code>LoggingEvent</code>.
   *
   *   @param loggingEvent A <code>LoggingEvent</code>.
   *
   *   @return The formatted log file entry.
   */

  public String format(LoggingEvent loggingEvent) {

    // Every event is normalized first, so plain log4j events and WLLog4jLogEvent instances go
    // through the same file formatter.
    LoggingEvent normalizedEvent = WLLog4jLogEvent.normalizeLoggingEvent(loggingEvent);

    return LogFileFormatter.formatForLogFile(normalizedEvent, dateFormatter);
  }
  
  /**
   *   Matches the behavior of the method defined in the <code>Layout</code>
   * interface.
   *
   *   @return false
   */

  public boolean ignoresThrowable() {
     // False tells log4j that this layout renders the throwable itself, so appenders do not print
     // it again.
     return false;
  }

  /**
   *   This method does nothing.
   */

  public void activateOptions() {
     return;
  }

}
