/*
 * A refresh listener that sorts its owner's rows again by the owner's current sort column and
 * comparator, and then announces the new order.
 */
package portal.publishers;

import unnamed.Refreshable2;

final class SortRefreshAction implements Refreshable2 {
    private SortedTable owner;

    SortRefreshAction(SortedTable owner) {
        this.owner = owner;
    }

    public final void refresh() {
        // The rows are sorted before the notification, so listeners read them in the new order.
        SortedTable.sortRows(this.owner, this.owner.sortColumn, this.owner.comparator);
        SortedTable.notifySorted(this.owner);
    }
}
