/*
 * On each action, deselects the panel's first checkbox if the fourth one is selected; otherwise
 * nothing changes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CheckboxResetListener implements ActionListener {
	private OptionsPanelControl panel;

	CheckboxResetListener(OptionsPanelControl panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent event) {
		if (this.panel.fourthBox.isSelected()) {
			this.panel.firstBox.setSelected(false);
		}

	}
}
