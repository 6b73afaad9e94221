/*
 * Calls unwiggle on each item in the given bundle's items list that is Wigglable; other message
 * providers are skipped. Each run walks the list afresh.
 */
package portal.publishers;

import java.util.List;

/**
 * Remove the wiggle status of graphics.
 */
final class UnwiggleTask2 implements Runnable {
    private MessageBundle bundle;

    UnwiggleTask2(MessageBundle bundle) {
        this.bundle = bundle;
    }

    public final void run() {
        for (MessageProvider x : (List<MessageProvider>) this.bundle.items) {
            MessageProvider item = x;
            if (item instanceof Wigglable) {
                ((Wigglable) item).unwiggle();
            }
        }
    }
}
