/*
 * On each refresh, once the owner's inner source is settled, its rows go into the owner's
 * subscriptions and their sources are then reset. Refreshes that arrive while it is unsettled are
 * ignored.
 */
package portal.publishers;

import unnamed.Refreshable2;

final class ApplyListener implements Refreshable2 {
    private ObservableRows owner;

    ApplyListener(ObservableRows rows) {
        owner = rows;
    }

    @Override
    public final void refresh() {
        if (owner.inner.isSettled()) {
            owner.subscriptions.setValueOrClear(RowValues.rowsOf(
                    owner.inner));
            owner.subscriptions.setSources();
        }
    }
}
