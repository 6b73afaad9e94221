package portal.publishers;

import unnamed.ActionInvoker;
import unnamed.Refreshable2;

/**
 * Each refresh is passed on to every listener of the view.
 */
final class ModelResetListener implements Refreshable2 {
    private DeferredTableView model;

    ModelResetListener(DeferredTableView view) {
        model = view;
    }

    @Override
    public final void refresh() {
        model.pending.forEachValue(new ActionInvoker());
    }
}
