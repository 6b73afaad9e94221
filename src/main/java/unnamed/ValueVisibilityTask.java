/*
 * Refresh hook that swaps the panel's content panel for its detail panel when a Boolean cell is
 * settled and true.
 */
package unnamed;

final class ValueVisibilityTask implements Refreshable2 {
    private portal.publishers.ValueCell value;
    private DevicePanel panel;

    ValueVisibilityTask(final DevicePanel panel, final portal.publishers.ValueCell value) {
        this.panel = panel;
        this.value = value;
    }

    @Override
	public void refresh() {
        // An unsettled cell counts as false, so the content panel stays visible until the value is
        // known.
        boolean on = value.isSettled() && ((Boolean) value.getValue()).booleanValue();
        panel.contentPanel.setVisible(!on);
        panel.detailPanel.setVisible(on);
    }
}
