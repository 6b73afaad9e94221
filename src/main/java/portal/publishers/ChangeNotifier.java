/*
 * Passes a refresh on to the target listener only when the source's settled flag differs from the
 * last one seen. Refreshes that leave the flag as it was are dropped.
 */
package portal.publishers;

import unnamed.Checks;
import unnamed.DisplayFlags;
import unnamed.Refreshable2;

public final class ChangeNotifier implements Refreshable2 {
    private final Refreshable2 listener;
    private final Stateful source;
    private Boolean lastValue;

    public ChangeNotifier(Stateful stateful, Refreshable2 target) {
        lastValue = null;
        source = stateful;
        listener = target;
    }

    @Override
    public final void refresh() {
        if (!Checks.equalsNullSafe(lastValue, DisplayFlags.box(source.isSettled()))) {
            lastValue = DisplayFlags.box(source.isSettled());
            listener.refresh();
        }
    }
}
