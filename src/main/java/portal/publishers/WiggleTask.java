/*
 * Calls wiggle on each item in the given bundle's items list that is Wigglable; other message
 * providers are skipped. Each run walks the list afresh.
 */
package portal.publishers;

import java.util.List;

/**
 * Wiggle the appearance of graphics.
 */
final class WiggleTask implements Runnable {
    private MessageBundle bundle;

    WiggleTask(MessageBundle bundle) {
        this.bundle = bundle;
    }

    public final void run() {
        for (MessageProvider x : (List<MessageProvider>) this.bundle.items) {
            MessageProvider item = x;
            if (item instanceof Wigglable) {
                ((Wigglable) item).wiggle();
            }
        }
    }
}
