package weblogic.logging.log4j;

import org.apache.log4j.ConsoleAppender;

import weblogic.management.configuration.LogMBean;

/**
 * Writes log file entries to standard out.
 */
public class WLLog4jConsoleAppender extends ConsoleAppender {
    public WLLog4jConsoleAppender(LogMBean logMBean) {
        super(new LogFileLayout(logMBean));
    }
}
