package unnamed;

/**
 * When the selection changes, shows the view of the selected synchronizer.
 */
final class ViewSelectionListener implements Refreshable2 {
    private final ViewPanelBuilder builder;

    ViewSelectionListener(ViewPanelBuilder builder) {
        this.builder = builder;
    }

    public final void refresh() {
        ViewSynchronizer selected = builder.selector.getSelectedTarget();
        if (selected != null) {
            ViewPanelBuilder.showView(builder, selected);
        }
    }
}
