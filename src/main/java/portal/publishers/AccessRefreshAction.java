package portal.publishers;

import unnamed.Refreshable2;

final class AccessRefreshAction implements Refreshable2 {
    private TableCursor owner;

    AccessRefreshAction(TableCursor owner) {
        this.owner = owner;
    }

    /**
     * Delegates the refresh to the cursor's row refresh.
     */
    public final void refresh() {
        TableCursor.refreshRows(this.owner);
    }
}
