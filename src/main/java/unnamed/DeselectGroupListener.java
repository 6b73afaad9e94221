/*
 * Keeps the first checkbox of an OptionsPanelControl exclusive: an action that leaves the first
 * box selected clears the second, third and fourth boxes, and a deselected first box changes
 * nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener which deselects all other selected checkboxes
 */
final class DeselectGroupListener implements ActionListener {

	public final void actionPerformed(final ActionEvent eventData) {
		if (this.control.firstBox.isSelected()) {
			this.control.secondBox.setSelected(false);
			this.control.thirdBox.setSelected(false);
			this.control.fourthBox.setSelected(false);
		}
	}

	DeselectGroupListener(OptionsPanelControl control) {
		this.control = control;
	}

	private OptionsPanelControl control;
}
