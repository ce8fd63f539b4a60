// Stand-in for the application server's class.
package com.bea.logging;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats the timestamps of log entries with a date format pattern.
 */
public class DateFormatter {
    private static final DateFormatter DEFAULT = new DateFormatter("MMM d, yyyy h:mm:ss,SSS a z");

    private final SimpleDateFormat format;

    public DateFormatter(String pattern) {
        format = new SimpleDateFormat(pattern);
    }

    public static DateFormatter getDefaultInstance() {
        return DEFAULT;
    }

    /**
     * SimpleDateFormat is not thread-safe, so calls are serialized.
     */
    public synchronized String format(long millis) {
        return format.format(new Date(millis));
    }
}
