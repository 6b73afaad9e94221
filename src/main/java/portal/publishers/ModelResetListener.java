package portal.publishers;

import unnamed.ActionInvoker;
import unnamed.Refreshable2;

/**
 * Each refresh queues a new action on the view's pending list.
 */
final class ModelResetListener implements Refreshable2 {
    private DeferredTableView model;

    ModelResetListener(DeferredTableView deferredtableview) {
        model = deferredtableview;
    }

    @Override
    public final void refresh() {
        model.pending.add(new ActionInvoker());
    }
}
