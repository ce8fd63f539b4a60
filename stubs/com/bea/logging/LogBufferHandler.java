// Stand-in for the application server's class.
package com.bea.logging;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.LinkedList;

import org.apache.log4j.spi.LoggingEvent;

import weblogic.logging.LogFileFormatter;

/**
 * Keeps the latest log entries in memory; the oldest is dropped once the buffer is full.
 */
public class LogBufferHandler {
    private static final int SIZE = 500;
    private static final LogBufferHandler INSTANCE = new LogBufferHandler();

    private final LinkedList buffer = new LinkedList();

    public static LogBufferHandler getInstance() {
        return INSTANCE;
    }

    public synchronized void add(LoggingEvent event) {
        buffer.addLast(event);
        if (buffer.size() > SIZE) buffer.removeFirst();
    }

    /**
     * Writes the buffered entries, oldest first, as log file entries.
     */
    public synchronized void dumpLogBuffer(OutputStream out, LogFileFormatter formatter)
        throws IOException {
        for (Iterator it = buffer.iterator(); it.hasNext();) {
            out.write(formatter.format((LoggingEvent) it.next()).getBytes());
        }
        out.flush();
    }
}
