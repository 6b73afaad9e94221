/*
 * On refresh, copies the condition cell's Icon into the label, but only once the cell is settled;
 * until then the label keeps its icon.
 */
package unnamed;

import javax.swing.Icon;
import javax.swing.JLabel;

import portal.publishers.ValueCell;

final class IconBinding implements Refreshable2 {
	private ValueCell condition;
	private JLabel label;

	IconBinding(StatusPanel statusPanel, ValueCell condition, JLabel label) {
		this.condition = condition;
		this.label = label;
	}

	public final void refresh() {
		if (condition.isSettled()) {
			label.setIcon((Icon) condition.getValue());
		}
	}
}
