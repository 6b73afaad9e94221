package portal.publishers;

import unnamed.ActionInvoker;
import unnamed.Refreshable2;

/**
 * Each refresh is passed on to every listener of the owner.
 */
final class ColumnResetListener implements Refreshable2 {
    private ValuePublisher2 owner;

    ColumnResetListener(ValuePublisher2 publisher) {
        owner = publisher;
    }

    @Override
    public final void refresh() {
        owner.listeners.forEachValue(new ActionInvoker());
    }
}
