// Stand-in for the application server's class.
package weblogic.logging;

/**
 * The server's severities, from the least to the most severe. A severity is its index in NAMES.
 */
public class Severities {
    public static final int TRACE = 0;
    public static final int DEBUG = 1;
    public static final int INFO = 2;
    public static final int NOTICE = 3;
    public static final int WARNING = 4;
    public static final int ERROR = 5;
    public static final int CRITICAL = 6;
    public static final int ALERT = 7;
    public static final int EMERGENCY = 8;

    public static final String[] NAMES = {
        "Trace", "Debug", "Info", "Notice", "Warning", "Error", "Critical", "Alert", "Emergency"
    };

    public static int severityStringToNum(String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equalsIgnoreCase(name)) return i;
        }
        throw new IllegalArgumentException("Unknown severity: " + name);
    }
}
