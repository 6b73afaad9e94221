/*
 * Refreshes a callback first and then calls unwiggle on each item in list order. This is the
 * reverse of WiggleRunner, which wiggles first and refreshes last.
 */
package portal.publishers;

import java.util.Iterator;
import java.util.List;

import unnamed.IndexedItem;
import unnamed.Limits;
import unnamed.Refreshable2;

final class UnwiggleTask implements IndexedItem {
    private Refreshable2 callback;
    private List wigglers;

    UnwiggleTask(Refreshable2 callback, List wigglers) {
        this.callback = callback;
        this.wigglers = wigglers;
    }

    public final void run() {
        UnwiggleTask unwiggleTask = this;
        unwiggleTask.callback.refresh();
        Iterator iterator = unwiggleTask.wigglers.iterator();
        while (iterator.hasNext()) {
            Wigglable wigglable = (Wigglable) iterator.next();
            wigglable.unwiggle();
        }
    }

    public final void refresh() {
        run();
    }

    /**
     * Always gives Limits.MAX_VALUE as this item's index.
     */
    public final int getIndex() {
        return Limits.MAX_VALUE;
    }
}
