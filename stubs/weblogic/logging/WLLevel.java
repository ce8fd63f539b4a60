// Stand-in for the application server's class.
package weblogic.logging;

import java.util.logging.Level;

/**
 * The java.util.logging level of each server severity.
 */
public class WLLevel extends Level {
    private static final int[] VALUES = {
        FINER.intValue(), FINE.intValue(), INFO.intValue(), 850, WARNING.intValue(),
        SEVERE.intValue(), 1050, 1100, 1200
    };
    private static final WLLevel[] LEVELS = new WLLevel[VALUES.length];

    static {
        for (int i = 0; i < LEVELS.length; i++) {
            LEVELS[i] = new WLLevel(Severities.NAMES[i], VALUES[i]);
        }
    }

    private WLLevel(String name, int value) {
        super(name, value);
    }

    public static Level getLevel(int severity) {
        return LEVELS[severity];
    }

    /**
     * The severity whose level lies nearest to the given one, so the JDK's own levels map too.
     */
    public static int getSeverity(Level level) {
        int best = 0;
        for (int i = 1; i < VALUES.length; i++) {
            if (Math.abs((long) VALUES[i] - level.intValue())
                < Math.abs((long) VALUES[best] - level.intValue())) best = i;
        }
        return best;
    }
}
