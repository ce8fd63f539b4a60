/*
 * Runs two checks on plain log4j loggers. The first shows that ErrorHandlerImpl gets an appender's
 * error to the logger's other appenders and stops when those fail too. The second shows that
 * DataGatheringAppender hands DataGatheringManager the error entry but not the info one, and
 * nothing once closed. tearDown resets log4j so the appenders added here do not stay on the named
 * loggers.
 */
package weblogic.logging.log4j;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.ErrorCode;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.After;
import org.junit.Test;

import weblogic.diagnostics.instrumentation.gathering.DataGatheringAppender;
import weblogic.diagnostics.instrumentation.gathering.DataGatheringManager;
import weblogic.logging.Severities;

public class AppenderErrorsAndGatheringTest {

    /** Keeps what it receives; a failing one reports an error for each event. */
    static class Collect extends AppenderSkeleton {
        final List events = new ArrayList();
        final boolean failing;
        Collect(Logger logger, String name, boolean failing) {
            this.failing = failing;
            setName(name);
            // Each appender gets its own handler, so each has its own reporting flag.
            setErrorHandler(new ErrorHandlerImpl(logger, this));
            logger.addAppender(this);
        }
        protected void append(LoggingEvent event) {
            events.add(event.getLevel() + " " + event.getMessage());
            if (failing) errorHandler.error(getName() + " failed", new IOException(), ErrorCode.GENERIC_FAILURE);
        }
        public void close() {}
        public boolean requiresLayout() { return false; }
    }

    @After
    public void tearDown() {
        LogManager.resetConfiguration();
    }

    @Test
    public void errorsReachOtherAppendersWithoutRecursion() {
        Logger logger = Logger.getLogger("errors");
        Collect a = new Collect(logger, "A", true);
        new Collect(logger, "B", true);
        Collect ok = new Collect(logger, "OK", false);
        // A fails on the event, and its handler sends "Error A failed" to B and OK. B fails on
        // that, and its handler sends "Error B failed" to A and OK. A fails again, but A's handler
        // is still reporting and drops it. When B later gets the event itself, the same chain
        // starts from B.
        logger.info("event");
        assertTrue(ok.events.contains("Error A failed"));
        assertTrue(ok.events.contains("Error B failed"));
        // A's own handler never sends to A, so A never sees its own error.
        assertFalse(a.events.contains("Error A failed"));
    }

    @Test
    public void gatheringKeepsEventsAtSeverityUntilClosed() {
        Logger logger = Logger.getLogger("gathered");
        DataGatheringAppender appender = new DataGatheringAppender(logger, Severities.WARNING);
        logger.addAppender(appender);
        // Empties what earlier tests gathered, since the manager's list is static.
        DataGatheringManager.takeGatheredEvents();
        logger.info("below");
        logger.error("kept");
        appender.close();
        logger.error("after close");
        List gathered = DataGatheringManager.takeGatheredEvents();
        assertEquals(1, gathered.size());
        DataGatheringManager.GatheredEvent kept = (DataGatheringManager.GatheredEvent) gathered.get(0);
        assertEquals("kept", kept.event.getMessage());
        assertEquals(Severities.ERROR, kept.severity);
    }
}
