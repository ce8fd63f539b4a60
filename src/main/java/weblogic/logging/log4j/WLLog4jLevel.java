package weblogic.logging.log4j;

import org.apache.log4j.Level;

import weblogic.logging.Severities;

/**
 * The log4j level of each server severity, named after it. The int values lie on log4j's own
 * scale, so log4j's plain levels compare with these.
 */
public class WLLog4jLevel extends Level {
    private static final int[] VALUES = {
        TRACE_INT, DEBUG_INT, INFO_INT, 25000, WARN_INT, ERROR_INT, FATAL_INT, 55000, 60000
    };
    private static final WLLog4jLevel[] LEVELS = new WLLog4jLevel[VALUES.length];

    static {
        for (int i = 0; i < LEVELS.length; i++) {
            LEVELS[i] = new WLLog4jLevel(VALUES[i], Severities.NAMES[i], Math.min(7, 8 - i));
        }
    }

    private WLLog4jLevel(int level, String name, int syslogEquivalent) {
        super(level, name, syslogEquivalent);
    }

    public static Level getLevel(int severity) {
        return LEVELS[severity];
    }

    /**
     * Returns the severity whose level lies nearest to the given one, so that log4j's own levels
     * map too.
     */
    public static int getSeverity(Level level) {
        int best = 0;
        for (int i = 1; i < VALUES.length; i++) {
            if (Math.abs((long) VALUES[i] - level.toInt())
                < Math.abs((long) VALUES[best] - level.toInt())) best = i;
        }
        return best;
    }
}
