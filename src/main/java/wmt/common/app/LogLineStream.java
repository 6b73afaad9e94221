/*
 * OutputStream that gathers written bytes into lines and, on each newline, logs the line at INFO
 * through Logging.logger and prints the formatted record to the wrapped stream.
 */
package wmt.common.app;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.logging.Level;
import java.util.logging.LogRecord;

final class LogLineStream extends OutputStream {
    private StringBuffer buffer = new StringBuffer();
    private PrintStream stream;

    LogLineStream(PrintStream out) {
        stream = out;
    }

    public final void write(int oneByte) {
        if (oneByte == '\n') {
            LogRecord rec = new LogRecord(Level.INFO, buffer.toString());
            Logging.logger.log(rec);
            stream.print(Logging.formatter.format(rec));

            // Text written without a trailing newline stays buffered and is not logged.
            buffer.delete(0, buffer.length());
        }
        // CR ausfiltern bei CRLF
        else if (oneByte != '\r') {
            // Each byte is cast to a char on its own, so multibyte characters are not decoded as
            // one character.
            buffer.append((char) oneByte);
        }

    }

}
