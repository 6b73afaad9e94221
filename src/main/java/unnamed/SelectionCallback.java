package unnamed;

final class SelectionCallback implements Refreshable2 {
    private ViewPanelBuilder builder;

    SelectionCallback(final ViewPanelBuilder builder) {
        this.builder = builder;
    }

    public void refresh() {
        ViewSynchronizer synchronizer;
        // Nothing is applied when no view is selected.
        if ((synchronizer = this.builder.selector.getSelection()) != null) {
            ViewPanelBuilder.access$1100(this.builder, synchronizer);
        }
    }
}
