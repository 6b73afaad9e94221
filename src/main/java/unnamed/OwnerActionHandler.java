/*
 * Refresh action that shows the panel's currently selected tab target through
 * SensorViewPanel.showSynchronizer; with no selection it does nothing.
 */
package unnamed;

final class OwnerActionHandler implements Refreshable2 {

    OwnerActionHandler(final SensorViewPanel panel) {
        owner = panel;
    }

    public final void refresh() {
        final ViewSynchronizer View =
            owner.tabSet.getSelectedTarget();
        if(View != null) {
            SensorViewPanel.showSynchronizer(owner, View);
        }
    }

    private SensorViewPanel owner;
}
