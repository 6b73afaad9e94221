package portal.publishers;

import unnamed.Refreshable2;

final class AccessRefreshAction implements Refreshable2 {
    private TableCursor owner;

    AccessRefreshAction(TableCursor owner) {
        this.owner = owner;
    }

    /**
     * Delegates the refresh to the cursor's access hook.
     */
    public final void refresh() {
        TableCursor.access$800(this.owner);
    }
}
