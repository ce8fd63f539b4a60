/*
 * Feeds log4j events into DataGatheringManager with their numeric severity, once they pass a
 * threshold set at construction from a severity number.
 */
package weblogic.diagnostics.instrumentation.gathering;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;

import weblogic.logging.log4j.ErrorHandlerImpl;
import weblogic.logging.log4j.WLLog4jLevel;

public class DataGatheringAppender extends AppenderSkeleton {
  private boolean closed = false;
  
  public DataGatheringAppender(Logger logger, int severity) {
    setErrorHandler(new ErrorHandlerImpl(logger, this));
    setThreshold(WLLog4jLevel.getLevel(severity));
  }
  
  public void append(LoggingEvent event) {
    // After close sets the flag, events are silently dropped instead of gathered.
    if (!closed)
        DataGatheringManager.gatherLoggingEvent(event, WLLog4jLevel.getSeverity(event.getLevel())); 
  }
  
  public boolean requiresLayout() {
    return false;
  }
  
  public void close() {
    this.closed = true;
  }
}
