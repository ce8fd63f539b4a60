/*
 * Builds JDK loggers backed by log4j for the domain and server logs, with one log4j appender per
 * destination. The server logger gets its severities from the LogMBean, then stdout, rotating
 * file, memory buffer, domain broadcast and JMX broadcast appenders in that order, each with an
 * ErrorHandlerImpl tied to the same log4j logger. updateLoggerSeverities reapplies severities to
 * the adapter held by KernelLogManager. initializeServerLoggingBridge keeps a
 * ServerLoggingAppender on the "com.oracle.wls" log4j logger.
 */
package weblogic.logging.log4j;

import com.bea.logging.LogBufferHandler;

import java.io.IOException;
import java.util.Enumeration;
import java.util.logging.Logger;

import org.apache.log4j.Appender;
import org.apache.log4j.Category;
import org.apache.log4j.LogManager;
import org.apache.log4j.spi.HierarchyEventListener;

import weblogic.i18n.logging.MessageLoggerRegistry;
import weblogic.kernel.KernelLogManager;
import weblogic.logging.JDKLoggerFactory;
import weblogic.logging.LogFileFormatter;
import weblogic.logging.LogMgmtLogger;
import weblogic.logging.Severities;
import weblogic.management.configuration.LogMBean;
import weblogic.management.configuration.ServerMBean;

public class JDKLog4jAdapterFactory extends JDKLoggerFactory {   
  public Logger createAndInitializeDomainLogger(LogMBean log) throws IOException {
      JDKLog4jAdapter logger = new JDKLog4jAdapter("com.bea.weblogic.domain", true, log);
      org.apache.log4j.Logger log4jLogger = logger.getLog4jLogger();
      // LoggerSeverity is turned into a severity number, then into a WLLog4jLevel, so events below
      // it never reach the file appender.
      log4jLogger.setLevel(WLLog4jLevel.getLevel(Severities.severityStringToNum(log.getLoggerSeverity())));

      WLLog4jRotatingFileAppender fileAppender = new WLLog4jRotatingFileAppender(log);
      fileAppender.setErrorHandler(new ErrorHandlerImpl(log4jLogger, fileAppender));
      log4jLogger.addAppender(fileAppender);
      LogMgmtLogger.logInitializedDomainLogFile(log.computeLogFilePath());

      return logger;
    }

  public Logger createAndInitializeServerLogger(ServerMBean smb) {
      LogMBean logMBean = smb.getLog();
      JDKLog4jAdapter logger = null;

      try {
          logger = new JDKLog4jAdapter("com.bea.weblogic.kernel", logMBean);
      } catch (Throwable th) {
          LogMgmtLogger.logErrorInitializingLog4jLogging(logMBean.getName(), th);
          return super.createAndInitializeServerLogger(smb);
      }

      // Severities are applied before any appender is attached, and the bean listener lets later
      // LogMBean changes reach this factory.
      this.updateLoggerSeverities(logMBean, logger);
      logMBean.addBeanUpdateListener(this);
      org.apache.log4j.Logger log4jLogger = logger.getLog4jLogger();
      // Stdout
      Appender appender = new WLLog4jConsoleAppender(smb.getLog());
      // Each destination follows one pattern: an AppenderLevelListener keyed by a LogMBean
      // severity attribute, a WLLog4jLogFilter keyed by the matching filter attribute, and
      // setLevel with that attribute's current value.
      AppenderLevelListener al = new AppenderLevelListener(smb.getLog(),
              "StdoutSeverity", appender);
      appender.addFilter(new WLLog4jLogFilter(logMBean,
          "StdoutFilter", logMBean.getStdoutFilter()));
      al.setLevel(smb.getLog().getStdoutSeverity());
      appender.setErrorHandler(new ErrorHandlerImpl(log4jLogger, appender));
      log4jLogger.addAppender(appender);

      // Log file
      try {
          // Opening the file may throw IOException; then the buffer dump, the file appender and
          // the message logger registration are all skipped, but the memory buffer and broadcast
          // appenders below are still attached.
          WLLog4jRotatingFileAppender rotatingLogFileAppender = new WLLog4jRotatingFileAppender(logMBean);
          appender = rotatingLogFileAppender;

          // Records already held by LogBufferHandler are written to the new file stream before the
          // appender joins the logger.
          LogBufferHandler.getInstance().dumpLogBuffer(rotatingLogFileAppender.getRotatingFileOutputStream(),
                  new LogFileFormatter());

          al = new AppenderLevelListener(smb.getLog(),
                  "LogFileSeverity", appender);
          appender.addFilter(new WLLog4jLogFilter(logMBean,
              "LogFileFilter", logMBean.getLogFileFilter()));
          al.setLevel(smb.getLog().getLogFileSeverity());
          appender.setErrorHandler(new ErrorHandlerImpl(log4jLogger, appender));
          log4jLogger.addAppender(appender);

          // Register the message logger
          MessageLoggerRegistry.registerMessageLogger("", logger);

          LogMgmtLogger.logServerLogFileOpened(appender.toString());
      } catch (IOException ioex) {
          LogMgmtLogger.logErrorOpeningLogFile(smb.getLog().computeLogFilePath());
      }

      // Memory Buffer
      appender = new WLLog4jMemoryBufferAppender(logMBean, LogBufferHandler.getInstance());
      al = new AppenderLevelListener(logMBean,
              "MemoryBufferSeverity", appender);
      appender.addFilter(new WLLog4jLogFilter(logMBean,
          "MemoryBufferFilter", logMBean.getMemoryBufferFilter()));
      al.setLevel(smb.getLog().getMemoryBufferSeverity());
      appender.setErrorHandler(new ErrorHandlerImpl(log4jLogger, appender));
      log4jLogger.addAppender(appender);

      // Domain broadcast
      appender = new WLLog4jDomainLogBroadcastAppender();
      al = new AppenderLevelListener(logMBean,
              "DomainLogBroadcastSeverity", appender);
      appender.addFilter(new WLLog4jLogFilter(logMBean,
          "DomainLogBroadcastFilter", logMBean.getDomainLogBroadcastFilter()));
      al.setLevel(smb.getLog().getDomainLogBroadcastSeverity());
      appender.setErrorHandler(new ErrorHandlerImpl(log4jLogger, appender));
      log4jLogger.addAppender(appender);

      // Server broadcast
      try {
          // This appender gets no level listener or filter, and any Exception while creating or
          // attaching it is swallowed, leaving the logger without it.
          appender = new WLLog4jJMXBroadcastAppender();
          appender.setErrorHandler(new ErrorHandlerImpl(log4jLogger, appender));
          log4jLogger.addAppender(appender);
      } catch (Exception ex) {
      }

      LogMgmtLogger.logLog4jServerLoggingInitialized();

      return logger;
  }

  protected void updateLoggerSeverities(LogMBean logMBean) {
      Logger jdkLogger = KernelLogManager.getLogger();

      // Does nothing when KernelLogManager holds any other Logger type.
      if (jdkLogger instanceof JDKLog4jAdapter)
          updateLoggerSeverities(logMBean, (JDKLog4jAdapter)jdkLogger);
  }

  private void updateLoggerSeverities(LogMBean logMBean, JDKLog4jAdapter logger) {
      org.apache.log4j.Logger log4jLogger = logger.getLog4jLogger();
      log4jLogger.setLevel(WLLog4jLevel.getLevel(Severities.severityStringToNum(logMBean.getLoggerSeverity())));
      logger.setLoggerSeverities(logMBean.getLoggerSeverityProperties());
  }

  public void initializeServerLoggingBridge(final LogMBean logMBean) {
      super.initializeServerLoggingBridge(logMBean);
      registerServerLoggingAppender(logMBean);

      LogManager.getLoggerRepository().addHierarchyEventListener(new HierarchyEventListener() {
          public void removeAppenderEvent(Category category, Appender appender) { /* Nothing */ }
          // Fires on every appender addition in the repository, including the
          // ServerLoggingAppender's own; the check in registerServerLoggingAppender then finds it
          // present and returns.
          public void addAppenderEvent(Category category, Appender appender) {
              registerServerLoggingAppender(logMBean);
          }
      });
  }

  private void registerServerLoggingAppender(LogMBean logMBean) {
      org.apache.log4j.Logger log4jLogger = LogManager.getLogger("com.oracle.wls");
      Enumeration appenders = log4jLogger.getAllAppenders();
      while (appenders.hasMoreElements()) {
          Appender appender = (Appender)appenders.nextElement();
          // Comparing class names instead of using instanceof means an appender whose class has
          // the same name counts as present even if another class loader defined it.
          if (appender.getClass().getName().equals(ServerLoggingAppender.class.getName())) return;
      }
      // Additivity is reset from the LogMBean on each check that adds an appender; when true,
      // events also reach the appenders of parent loggers.
      log4jLogger.setAdditivity(logMBean.isServerLoggingBridgeUseParentLoggersEnabled());
      log4jLogger.addAppender(new ServerLoggingAppender());
  }
   
}
