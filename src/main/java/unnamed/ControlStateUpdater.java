/*
 * Refresh hook that enables the panel's action button only while the primary flag has a value and
 * the selection table is ready. It shows or hides the details view and the button together, based
 * on both flags.
 */
package unnamed;

import portal.publishers.Table;
import portal.publishers.ValueCell;

final class ControlStateUpdater implements Refreshable2 {
	private SummaryPanel3 view;
	private ValueCell primaryFlag;
	private Table selectionState;
	private ValueCell secondaryFlag;

	ControlStateUpdater(SummaryPanel3 view, ValueCell primaryFlag, Table selectionState, ValueCell secondaryFlag) {
		this.view = view;
		this.primaryFlag = primaryFlag;
		this.selectionState = selectionState;
		this.secondaryFlag = secondaryFlag;
	}

	public final void refresh() {
		SummaryPanel3 panel = this.view;
		// With the primary flag unset, the button is disabled but still visible, because the
		// visibility rule below is true in that case.
		boolean enabled = this.primaryFlag.hasValue() && this.selectionState.isReady();
		panel.actionButton.setEnabled(enabled);
		// visible while the primary flag is unset, or false with the secondary flag set to false
		boolean visible = !this.primaryFlag.hasValue()
				|| !((Boolean) this.primaryFlag.getValue()).booleanValue()
						&& this.secondaryFlag.hasValue()
						&& !((Boolean) this.secondaryFlag.getValue()).booleanValue();
		this.view.detailsView.setVisible(visible);
		this.view.actionButton.setVisible(visible);
	}
}
