/*
 * Refresh callback that repaints the owning measurement panel's content view each time it is
 * notified.
 */
package unnamed;

final class ViewRefreshListener implements Refreshable2 {
    private MeasurementPanel owner;

    ViewRefreshListener(MeasurementPanel ck) {
        this.owner = ck;
    }

    public final void refresh() {
        this.owner.contentView.repaint();
    }
}
