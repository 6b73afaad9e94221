package portal.publishers;

import unnamed.Refreshable2;

/**
 * Upon notification that the table has been updated, invoke the refresh method.
 */
final class RefreshAction2 implements Refreshable2 {
    private UnionTable2 table;

    RefreshAction2(UnionTable2 table) {
        this.table = table;
    }

    public final void refresh() {
        UnionTable2.refreshComposite(this.table);
    }
}
