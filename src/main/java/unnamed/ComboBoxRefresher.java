/*
 * Refreshes a ModePanel's mode combo for the circuit read from contextPublisher, with CIRCUIT_1 as
 * fallback. The combo lists that circuit's available modes and is shown only when isModeAllowed
 * accepts source for it.
 */
package unnamed;

import javax.swing.DefaultComboBoxModel;

import wmt.common.components.ComponentModel;

final class ComboBoxRefresher
	implements Refreshable2
{
	private ComponentModel source;
	private ModePanel owner;

	ComboBoxRefresher(ModePanel owner, ComponentModel source)
	{
		this.owner = owner;
		this.source = source;
	}

	public final void refresh()
	{
		CircuitType circuit = (CircuitType)TableCell.valueOr(owner.contextPublisher, CircuitType.CIRCUIT_1);
		owner.modeCombo.setModel(new DefaultComboBoxModel(owner.getAvailableModes(circuit) ));
		owner.modeCombo.setVisible(ModePanel.isModeAllowed(source, circuit));
	}
}
