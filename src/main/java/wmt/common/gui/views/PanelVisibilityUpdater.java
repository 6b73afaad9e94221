/*
 * Shows or hides the bus configuration panel's rate controls and tabs, and updates its rate, from
 * three cells: a state value, a flag and a rate mode.
 */
package wmt.common.gui.views;

import portal.publishers.ValueCell;

import unnamed.Decimal;
import unnamed.Refreshable2;

import wmt.common.framework.TransmissionRate;

final class PanelVisibilityUpdater implements Refreshable2 {
	private ValueCell stateProperty;
	private ValueCell flagProperty;
	private ValueCell modeProperty;
	private BusConfigurationPanel owner;
	
	
	PanelVisibilityUpdater(BusConfigurationPanel owner, ValueCell stateProperty, ValueCell flagProperty, ValueCell modeProperty) {
		this.owner = owner;
		this.stateProperty = stateProperty;
		this.flagProperty = flagProperty;
		this.modeProperty = modeProperty;
	}
	
	public final void refresh() {
		// The controls show while the state is unsettled or above 1. Example: 2 shows them, while
		// 1 or 0 hides them.
		boolean visible = !stateProperty.isSettled() || ((Decimal) stateProperty.getValue()).intValue() > 1;
		owner.rateLabel.setVisible(visible);
		owner.rateSpinner.getEditorComponent().setVisible(visible);
		owner.rateIndicator.getEditorComponent().setVisible(visible);
		owner.tabsContainer.setVisible(visible);
		// An unsettled flag counts as true and an unsettled mode as E1.
		BusConfigurationPanel.updateRate(owner, !flagProperty.isSettled() || ((Boolean) flagProperty.getValue()).booleanValue(), modeProperty.isSettled() ? (TransmissionRate) modeProperty.getValue() : TransmissionRate.E1);
	}

}
