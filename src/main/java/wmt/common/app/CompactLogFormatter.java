/*
 * Formats each log record as the record time in the default SimpleDateFormat pattern, ": ", and
 * the raw message with no parameter substitution, then a newline and the stack trace of any
 * attached throwable.
 */
package wmt.common.app;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

final class CompactLogFormatter extends Formatter {
    private DateFormat dateFormat = new SimpleDateFormat();

    public final String format(LogRecord rec) {
        StringBuffer buff = new StringBuffer();
        buff.append(dateFormat.format(new Date(rec.getMillis())));
        buff.append(": ");
        buff.append(rec.getMessage());
        buff.append('\n');
        // Any failure while printing the trace is swallowed, so the message line is still
        // returned.
        if (rec.getThrown() != null) {
            try {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                rec.getThrown().printStackTrace(pw);
                pw.close();
                buff.append(sw.toString());
            } catch (Exception e) {
            }
        }
        return buff.toString();
    }
}
