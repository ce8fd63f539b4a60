package weblogic.diagnostics.instrumentation.gathering;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.spi.LoggingEvent;

/**
 * Keeps the logging events gathered for diagnostics, with their severities, in order, until the
 * diagnostics side takes them.
 */
public class DataGatheringManager {
  private static List gathered = new ArrayList();

  public static class GatheredEvent {
    public final LoggingEvent event;
    public final int severity;

    GatheredEvent(LoggingEvent event, int severity) {
      this.event = event;
      this.severity = severity;
    }
  }

  public static synchronized void gatherLoggingEvent(LoggingEvent event, int severity) {
    gathered.add(new GatheredEvent(event, severity));
  }

  /**
   * Returns the events gathered since the last call, oldest first.
   */
  public static synchronized List takeGatheredEvents() {
    List taken = gathered;
    gathered = new ArrayList();
    return taken;
  }
}
