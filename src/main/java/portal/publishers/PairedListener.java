/*
 * Lifecycle adapter that refreshes one listener on start and the other on stop. The owner view
 * passed to the constructor is not stored.
 */
package portal.publishers;

import unnamed.Lifecycle2;
import unnamed.Refreshable2;

final class PairedListener implements Lifecycle2 {
    private Refreshable2 first;
    private Refreshable2 second;

    PairedListener(DeferredTableView owner, Refreshable2 startListener, Refreshable2 stopListener) {
        first = startListener;
        second = stopListener;
    }

    @Override
    public final void start() {
        first.refresh();
    }

    @Override
    public final void stop() {
        second.refresh();
    }
}
