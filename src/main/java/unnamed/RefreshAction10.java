package unnamed;

/**
 * Redraws the circuits and connection groups of the owning list panel when any of the cells the
 * right helper watches changes.
 */
final class RefreshAction10 implements Refreshable2 {
    private ItemListPanel owner;

    RefreshAction10(ItemListPanel owner) {
        this.owner = owner;
    }

    public final void refresh() {
        this.owner.updateDisplays();
    }
}
