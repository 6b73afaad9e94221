/*
 * On refresh, shows the view for the builder's selected target, and does nothing when no target is
 * selected.
 */
package unnamed;

final class SelectionCallback implements Refreshable2 {
    private ViewPanelBuilder builder;

    SelectionCallback(final ViewPanelBuilder builder) {
        this.builder = builder;
    }

    public void refresh() {
        ViewSynchronizer synchronizer;
        if ((synchronizer = this.builder.selector.getSelectedTarget()) != null) {
            ViewPanelBuilder.showView(this.builder, synchronizer);
        }
    }
}
