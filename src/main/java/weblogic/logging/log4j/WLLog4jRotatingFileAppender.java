package weblogic.logging.log4j;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

import org.apache.log4j.RollingFileAppender;

import weblogic.management.configuration.LogMBean;

/**
 * Appends log file entries to the LogMBean's log file, which log4j rotates by size.
 */
public class WLLog4jRotatingFileAppender extends RollingFileAppender {
    private OutputStream fileStream;

    public WLLog4jRotatingFileAppender(LogMBean logMBean) throws IOException {
        setLayout(new LogFileLayout(logMBean));
        setFile(logMBean.computeLogFilePath(), true, false, bufferSize);
    }

    /**
     * log4j opens each file it writes, the first and every rotated one, through this method.
     */
    protected OutputStreamWriter createWriter(OutputStream out) {
        fileStream = out;
        return super.createWriter(out);
    }

    /**
     * Returns the stream of the file being written now.
     */
    public OutputStream getRotatingFileOutputStream() {
        return fileStream;
    }

    public String toString() {
        return getFile();
    }
}
