/*
 * Points a server and a domain LogMBean at files in the folder named by the first argument, has
 * JDKLog4jAdapterFactory build a logger from each, and installs them as the kernel logger and the
 * domain logger before the log4j bridge is set up. Each later argument is logged through all three
 * paths, and the computed file paths are printed last.
 */
import java.io.File;
import java.util.logging.Logger;

import weblogic.i18n.logging.LogMessage;
import weblogic.i18n.logging.MessageLoggerRegistry;
import weblogic.kernel.KernelLogManager;
import weblogic.logging.Severities;
import weblogic.logging.log4j.JDKLog4jAdapterFactory;
import weblogic.management.configuration.LogMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.logging.DomainLogHandlerImpl;

/**
 * Does the application server's part: sets up the server and domain loggers through
 * JDKLog4jAdapterFactory, then logs each message through the kernel logger, the message
 * dispatcher and a log4j logger under the bridged one.
 */
public class LoggingExample {
    public static void main(String[] args) throws Exception {
        // A folder plus at least one message is needed; exit status 2 marks wrong usage.
        if (args.length < 2) {
            System.err.println("Usage: LoggingExample <log folder> <message> [<message> ...]");
            System.exit(2);
        }
        LogMBean serverLog = new LogMBean("ExampleServer");
        serverLog.set("FileName", new File(args[0], "ExampleServer.log").getPath());
        LogMBean domainLog = new LogMBean("ExampleDomain");
        domainLog.set("FileName", new File(args[0], "ExampleDomain.log").getPath());

        JDKLog4jAdapterFactory factory = new JDKLog4jAdapterFactory();
        Logger serverLogger = factory.createAndInitializeServerLogger(new ServerMBean(serverLog));
        KernelLogManager.setLogger(serverLogger);
        DomainLogHandlerImpl.getInstance().setDomainLogger(factory.createAndInitializeDomainLogger(domainLog));
        factory.initializeServerLoggingBridge(serverLog);

        org.apache.log4j.Logger bridged = org.apache.log4j.Logger.getLogger("com.oracle.wls.example");
        // Starts at 1, since args[0] is the folder.
        for (int i = 1; i < args.length; i++) {
            serverLogger.info(args[i]);
            // Going by the dispatcher test, this entry is written with "EXAMPLE-100001" as its id
            // and "Example" as its subsystem.
            MessageLoggerRegistry.getMessageDispatcher("Example").log(
                new LogMessage("100001", "EXAMPLE", "Example", Severities.NOTICE, args[i], null));
            bridged.warn(args[i]);
        }
        System.out.println("Server log: " + serverLog.computeLogFilePath());
        System.out.println("Domain log: " + domainLog.computeLogFilePath());
    }
}
