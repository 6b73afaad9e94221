/*
 * Counterpart for the second checkbox of an OptionsPanelControl: an action that leaves the second
 * box selected clears the first box, and nothing else changes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener which deselects checkbox if second checkbox is selected
 */
final class DeselectOthersListener implements ActionListener {

	private OptionsPanelControl control;

	DeselectOthersListener(OptionsPanelControl control) {
		this.control = control;
	}

	public final void actionPerformed(final ActionEvent eventData) {
		if (this.control.secondBox.isSelected()) {
			this.control.firstBox.setSelected(false);
		}
	}
}
