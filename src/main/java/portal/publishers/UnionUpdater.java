package portal.publishers;

import unnamed.Refreshable2;

/**
 * Tells the subscribers of the union table that one of its tables changed.
 */
final class UnionUpdater implements Refreshable2 {
    private UnionTable2 owner;

    UnionUpdater(UnionTable2 owner) {
        this.owner = owner;
    }

    public final void refresh() {
        UnionTable2.refreshComposite(owner);
    }
}
