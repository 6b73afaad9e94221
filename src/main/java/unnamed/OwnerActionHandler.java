package unnamed;

final class OwnerActionHandler implements Refreshable2 {

    /**
     * Passes the active view to the panel's notifier; nothing happens when no tab is active.
     */
    OwnerActionHandler(final SensorViewPanel panel) {
        owner = panel;
    }

    public final void refresh() {
        final ViewSynchronizer View =
            owner.tabSet.getActive();
        if(View != null) {
            SensorViewPanel.notifyView(owner, View);
        }
    }

    private SensorViewPanel owner;
}
