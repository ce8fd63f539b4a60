/*
 * Passes log4j events into server logging, either handing them to the appenders of the adapter's
 * delegate log4j logger or rebuilding them as JDK LogRecords for the kernel logger; no layout is
 * used.
 */
package weblogic.logging.log4j;

import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.spi.LoggingEvent;
import org.apache.log4j.spi.ThrowableInformation;

import weblogic.kernel.KernelLogManager;
import weblogic.logging.WLLevel;

public class ServerLoggingAppender extends AppenderSkeleton { 

    protected void append(LoggingEvent log4jEvent) {
       String loggerName = log4jEvent.getLoggerName();
       if (loggerName == null) loggerName = "";
       Logger jdkLogger = KernelLogManager.getLogger();
       // callAppenders skips the delegate logger's own level check, so the event reaches its
       // appenders whatever that logger's level.
       if (jdkLogger instanceof JDKLog4jAdapter) {
          ((JDKLog4jAdapter)jdkLogger).getLog4jDelegateLogger().callAppenders(log4jEvent);
       } else {
          // The log4j level is mapped to a numeric severity, then to the matching WLLevel.
          int severity = WLLog4jLevel.getSeverity(log4jEvent.getLevel());
          LogRecord logRecord = new LogRecord(WLLevel.getLevel(severity), log4jEvent.getRenderedMessage());
          ThrowableInformation ti = log4jEvent.getThrowableInformation();
          if (ti != null) {
             logRecord.setThrown(ti.getThrowable());
          }
          logRecord.setLoggerName(loggerName);
          // The record keeps the event's original time, not the time of this call.
          logRecord.setMillis(log4jEvent.timeStamp);
          jdkLogger.log(logRecord);
       }
    }
    
    @Override
    public void close() {
        /* Nothing to close */
    }
    
    @Override
    public boolean requiresLayout() {
        return false;
    }
}
