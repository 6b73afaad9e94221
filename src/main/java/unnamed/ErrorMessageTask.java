/*
 * Refresh hook that shows or hides the panel's title label from a cell holding OptionalText.
 */
package unnamed;

final class ErrorMessageTask implements Refreshable2 {

    private portal.publishers.ValueCell value;
    private DevicePanel panel;

    ErrorMessageTask(final DevicePanel panel, final portal.publishers.ValueCell value) {
        this.panel = panel;
        this.value = value;
    }

    @Override
	public void refresh() {
        // The label is filled and shown only when the cell is settled and its OptionalText reports
        // isPresent as false; an unsettled cell or a present value hides it.
        if (value.isSettled() && !((OptionalText) value.getValue()).isPresent()) {
            panel.titleLabel.setText(((OptionalText) value.getValue()).getValue());
            panel.titleLabel.setVisible(true);
        } else {
            panel.titleLabel.setVisible(false);
        }
    }
}
