package portal.publishers;

import unnamed.ActionInvoker;
import unnamed.Refreshable2;

/**
 * Each refresh queues a new action on the owner's listener list.
 */
final class ColumnResetListener implements Refreshable2 {
    private ValuePublisher2 owner;

    ColumnResetListener(ValuePublisher2 valuepublisher2) {
        owner = valuepublisher2;
    }

    @Override
    public final void refresh() {
        owner.listeners.add(new ActionInvoker());
    }
}
