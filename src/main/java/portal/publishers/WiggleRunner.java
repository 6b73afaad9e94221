/*
 * Calls wiggle on each item in list order and then refreshes the callback once, after all of them.
 * UnwiggleTask does the same steps in the reverse order.
 */
package portal.publishers;

import java.util.Iterator;
import java.util.List;

import unnamed.Refreshable2;

final class WiggleRunner implements Runnable {
    private List wigglers;
    private Refreshable2 callback;

    WiggleRunner(List wigglers, Refreshable2 callback) {
        this.wigglers = wigglers;
        this.callback = callback;
    }

    public final void run() {
        WiggleRunner wiggleRunner = this;
        List list = wiggleRunner.wigglers;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Wigglable wigglable = (Wigglable) iterator.next();
            wigglable.wiggle();
        }
        wiggleRunner.callback.refresh();
    }
}
