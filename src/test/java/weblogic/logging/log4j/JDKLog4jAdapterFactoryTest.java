/*
 * Runs JDKLog4jAdapterFactory end to end against a temporary folder. Each test builds a server
 * logger from a fresh LogMBean, installs it as the kernel logger and logs, then checks server.log,
 * captured standard out, JMX notifications or JDK handlers for where entries landed. setUp
 * redirects System.out before any logger exists, and tearDown undoes that and clears log4j, the
 * kernel logger and the domain logger, so nothing carries over between tests.
 */
package weblogic.logging.log4j;

import static org.junit.Assert.*;

import com.bea.logging.LogBufferHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectName;

import org.apache.log4j.LogManager;
import org.apache.log4j.varia.DenyAllFilter;
import org.apache.log4j.varia.NullAppender;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.i18n.logging.LogMessage;
import weblogic.i18n.logging.MessageDispatcher;
import weblogic.i18n.logging.MessageLoggerRegistry;
import weblogic.kernel.KernelLogManager;
import weblogic.logging.LogFileFormatter;
import weblogic.logging.LoggerNotAvailableException;
import weblogic.logging.Severities;
import weblogic.logging.WLLevel;
import weblogic.management.configuration.LogMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.logging.DomainLogHandlerImpl;

public class JDKLog4jAdapterFactoryTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private final ByteArrayOutputStream stdout = new ByteArrayOutputStream();
    /**
     * Saved before setUp replaces System.out, so tearDown can put it back.
     */
    private final PrintStream systemOut = System.out;
    private final JDKLog4jAdapterFactory factory = new JDKLog4jAdapterFactory();
    private LogMBean log;

    /** Collects the messages of the records that a JDK logger publishes. */
    static class Records extends Handler {
        final List messages = new ArrayList();
        public void publish(LogRecord record) { messages.add(record.getLevel() + " " + record.getMessage()); }
        public void flush() {}
        public void close() {}
    }

    @Before
    public void setUp() {
        // Must come before any logger is built, because a log4j ConsoleAppender takes System.out
        // when it is set up.
        System.setOut(new PrintStream(stdout, true));
        log = new LogMBean("TestServer");
        log.set("FileName", new File(tmp.getRoot(), "server.log").getPath());
    }

    @After
    public void tearDown() {
        System.setOut(systemOut);
        // Resetting closes every appender, which also unregisters the JMX broadcaster, so the next
        // test's appender can register the same name.
        LogManager.resetConfiguration();
        KernelLogManager.setLogger(null);
        DomainLogHandlerImpl.getInstance().setDomainLogger(null);
    }

    private JDKLog4jAdapter serverLogger() {
        // Installing it as the kernel logger matters: Log4jLoggingHelper.getLog4jServerLogger
        // depends on it, as the last test shows.
        JDKLog4jAdapter logger = (JDKLog4jAdapter) factory.createAndInitializeServerLogger(new ServerMBean(log));
        KernelLogManager.setLogger(logger);
        return logger;
    }

    private String read(String file) throws Exception {
        return new String(Files.readAllBytes(new File(tmp.getRoot(), file).toPath()));
    }

    @Test
    public void serverLoggerWritesLogFileAndStdout() throws Exception {
        JDKLog4jAdapter logger = serverLogger();
        logger.info("hello");
        logger.fine("below");
        String file = read("server.log");
        // For a plain JDK call, the subsystem is the adapter's logger name, and the id field shows
        // 000000 because the record carries no message id.
        assertTrue(file.contains("> <Info> <com.bea.weblogic.kernel> <000000> <hello>"));
        assertTrue(stdout.toString().contains("<hello>"));
        assertFalse(file.contains("below") || stdout.toString().contains("below"));
    }

    @Test
    public void appenderSeverityAndFilterFollowLogMBean() throws Exception {
        JDKLog4jAdapter logger = serverLogger();
        // Only the stdout threshold rises to Warning, through AppenderLevelListener, so the file
        // still takes Info.
        log.set("StdoutSeverity", "Warning");
        logger.info("quiet");
        // The file's filter becomes DenyAllFilter through WLLog4jLogFilter, so "filtered" reaches
        // stdout only. Null brings back NEUTRAL, and "passed" reaches the file again.
        log.set("LogFileFilter", new DenyAllFilter());
        logger.warning("filtered");
        log.set("LogFileFilter", null);
        logger.warning("passed");
        assertFalse(stdout.toString().contains("quiet"));
        assertTrue(stdout.toString().contains("filtered"));
        String file = read("server.log");
        assertTrue(file.contains("quiet") && file.contains("passed") && !file.contains("filtered"));
    }

    @Test
    public void loggerSeveritiesFollowLogMBean() throws Exception {
        JDKLog4jAdapter logger = serverLogger();
        Properties severities = new Properties();
        severities.setProperty("Sub", "Warning");
        // LoggerSeverityProperties sets severities per name, so the Sub dispatcher's Info entry
        // stays out at Warning. LoggerSeverity Debug lets fine through, written as Debug.
        log.set("LoggerSeverityProperties", severities);
        log.set("LoggerSeverity", "Debug");
        logger.fine("now logged");
        logger.getMessageDispatcher("Sub").log("Sub", Severities.INFO, "sub info");
        String file = read("server.log");
        assertTrue(file.contains("<Debug> <com.bea.weblogic.kernel> <000000> <now logged>"));
        assertFalse(file.contains("sub info"));
    }

    @Test
    public void unopenableLogFileIsLoggedAndLoggingGoesOn() throws Exception {
        // This is the kernel logger in place before serverLogger replaces it, so Records catches
        // what the factory logs while building, such as the file error.
        java.util.logging.Logger kernel = KernelLogManager.getLogger();
        Records records = new Records();
        kernel.addHandler(records);
        try {
            // A directory cannot be opened as a log file, so the file appender fails while stdout
            // must still get the entry.
            log.set("FileName", tmp.getRoot().getPath());
            serverLogger().info("still logged");
        } finally {
            kernel.removeHandler(records);
        }
        assertTrue(stdout.toString().contains("<still logged>"));
        assertTrue(records.messages.contains("SEVERE Error opening the log file " + tmp.getRoot() + "."));
    }

    @Test
    public void bufferedEntriesOpenNewLogFile() throws Exception {
        serverLogger().info("early");
        // The reset drops the first logger's appenders but not the static LogBufferHandler. The
        // second logger is expected to write the buffered "early" entry into second.log before
        // "later".
        LogManager.resetConfiguration();
        log.set("FileName", new File(tmp.getRoot(), "second.log").getPath());
        serverLogger().info("later");
        String file = read("second.log");
        assertTrue(file.indexOf("<early>") >= 0 && file.indexOf("<early>") < file.indexOf("<later>"));
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        LogBufferHandler.getInstance().dumpLogBuffer(buffer, new LogFileFormatter());
        assertTrue(buffer.toString().contains("<later>"));
    }

    @Test
    public void domainLogGetsServerEntriesAtBroadcastSeverity() throws Exception {
        LogMBean domainLog = new LogMBean("TestDomain");
        domainLog.set("FileName", new File(tmp.getRoot(), "domain.log").getPath());
        // Installed before the server logger. The assertions show that Info stays out of
        // domain.log while Warning gets in, with the server logger's name as subsystem.
        DomainLogHandlerImpl.getInstance().setDomainLogger(factory.createAndInitializeDomainLogger(domainLog));
        JDKLog4jAdapter logger = serverLogger();
        logger.info("info only");
        logger.warning("broadcast");
        String file = read("domain.log");
        assertTrue(file.contains("<Warning> <com.bea.weblogic.kernel> <000000> <broadcast>"));
        assertFalse(file.contains("info only"));
    }

    @Test
    public void jmxListenerReceivesEntries() throws Exception {
        JDKLog4jAdapter logger = serverLogger();
        final List received = new ArrayList();
        // Added only after serverLogger, because the MBean under OBJECT_NAME exists once the JMX
        // appender is built.
        ManagementFactory.getPlatformMBeanServer().addNotificationListener(
            new ObjectName(WLLog4jJMXBroadcastAppender.OBJECT_NAME), new NotificationListener() {
                public void handleNotification(Notification n, Object handback) {
                    received.add(n.getMessage());
                }
            }, null, null);
        logger.info("to jmx");
        // NotificationBroadcasterSupport built with no executor sends on the calling thread, so
        // the list is filled when info returns.
        assertEquals("to jmx", received.get(0));
    }

    @Test
    public void dispatcherWritesMessageIds() throws Exception {
        serverLogger();
        MessageDispatcher dispatcher = MessageLoggerRegistry.getMessageDispatcher("Sub");
        // An id "123" with prefix "ABC" is written as "ABC-123", while an entry logged by
        // subsystem and severity alone gets 000000.
        dispatcher.log(new LogMessage("123", "ABC", "Sub", Severities.NOTICE, "with id", null));
        dispatcher.log("Sub", Severities.INFO, "without id");
        String file = read("server.log");
        assertTrue(file.contains("<Notice> <Sub> <ABC-123> <with id>"));
        assertTrue(file.contains("<Info> <Sub> <000000> <without id>"));
        assertTrue(dispatcher.isSeverityEnabled(Severities.INFO));
        assertFalse(dispatcher.isSeverityEnabled(Severities.DEBUG));
    }

    @Test
    public void bridgePassesLog4jEventsToServerLogging() throws Exception {
        serverLogger();
        // The bridge is set up after the kernel logger is installed. Loggers under com.oracle.wls
        // then reach server.log with their own name as subsystem.
        factory.initializeServerLoggingBridge(log);
        org.apache.log4j.Logger bridged = org.apache.log4j.Logger.getLogger("com.oracle.wls");
        org.apache.log4j.Logger.getLogger("com.oracle.wls.app").warn("bridged");
        assertTrue(read("server.log").contains("<Warning> <com.oracle.wls.app> <000000> <bridged>"));

        // Adding appenders to the bridged logger and to an unrelated one must not add a second
        // ServerLoggingAppender.
        bridged.addAppender(new NullAppender());
        org.apache.log4j.Logger.getLogger("other").addAppender(new NullAppender());
        int bridges = 0;
        for (Enumeration e = bridged.getAllAppenders(); e.hasMoreElements();) {
            if (e.nextElement() instanceof ServerLoggingAppender) bridges++;
        }
        assertEquals(1, bridges);

        // With the kernel logger cleared, bridged events go to whatever KernelLogManager.getLogger
        // now returns, so the bridge looks the kernel logger up on each event.
        KernelLogManager.setLogger(null);
        java.util.logging.Logger kernel = KernelLogManager.getLogger();
        Records records = new Records();
        kernel.addHandler(records);
        try {
            org.apache.log4j.Logger.getLogger("com.oracle.wls.app").error("to kernel");
        } finally {
            kernel.removeHandler(records);
        }
        assertEquals(WLLevel.getLevel(Severities.ERROR) + " to kernel", records.messages.get(0));
    }

    @Test
    public void helperGivesLog4jLoggersOrThrows() throws Exception {
        try {
            Log4jLoggingHelper.getLog4jDomainLogger();
            fail();
        } catch (LoggerNotAvailableException expected) {
        }
        JDKLog4jAdapter logger = serverLogger();
        // The server's LogMBean doubles as the domain's here, and the domain logger's log4j name
        // is expected to be com.bea.weblogic.domain, not the bean's name.
        DomainLogHandlerImpl.getInstance().setDomainLogger(factory.createAndInitializeDomainLogger(log));
        assertSame(logger.getLog4jLogger(), Log4jLoggingHelper.getLog4jServerLogger());
        assertEquals("com.bea.weblogic.domain", Log4jLoggingHelper.getLog4jDomainLogger().getName());
        // Once the kernel logger is cleared, getLog4jServerLogger throws, so the helper reads the
        // kernel logger on each call.
        KernelLogManager.setLogger(null);
        try {
            Log4jLoggingHelper.getLog4jServerLogger();
            fail();
        } catch (LoggerNotAvailableException expected) {
        }
    }
}
