/*
 * Lifecycle adapter that refreshes one listener on start and the other on stop. The publisher
 * passed to the constructor is not stored.
 */
package portal.publishers;

import unnamed.Lifecycle2;
import unnamed.Refreshable2;

final class RowPairListener implements Lifecycle2 {
    private Refreshable2 first;
    private Refreshable2 second;

    RowPairListener(ValuePublisher2 publisher, Refreshable2 startListener, Refreshable2 stopListener) {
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
