/*
 * Parses text away from the event thread. parseAsync stores the newest text and starts a thread
 * running PendingRefreshCall only when no text was already waiting. parsePending drains the
 * waiting text and posts each parse result, or each parse failure, back to the event thread.
 */
package portal.ui.widgets;

import java.awt.EventQueue;
import java.text.Format;
import java.text.ParseException;

public abstract class AsyncFormat extends Format {
    String pendingText;

    abstract boolean isValidText(String str);

    protected AsyncFormat() {
    }

    public final void parseAsync(String line, TextGuardedNotifier notifier) {
        int oldCount;
        synchronized (this) {
            // oldCount is 1 only when no text was waiting. A second call made before the worker
            // takes the text just replaces that text, so only the latest text gets parsed.
            oldCount = this.pendingText == null ? 1 : 0;
            this.pendingText = line;
        }
        if (oldCount != 0) {
            Thread thread = new Thread(new PendingRefreshCall(this, notifier));
            thread.start();
        }
    }

    // Parses queued text until none is left and reports each result on the event thread.
    static void parsePending(AsyncFormat format, TextGuardedNotifier notifier) {
        while (true) {
            String text;
            synchronized (format) {
                if (format.pendingText == null) {
                    return;
                }
                text = format.pendingText;
                format.pendingText = null;
            }
            try {
                Object parsed = format.parseObject(text);
                EventQueue.invokeLater(new PendingValueCall(format, notifier, text, parsed));
            } catch (ParseException e) {
                EventQueue.invokeLater(new PendingKeyCall(format, notifier, text));
            }
        }
    }
}
