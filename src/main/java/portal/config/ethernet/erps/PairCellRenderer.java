/*
 * Renders combo-box entries that are pairs of an Integer number and a String name as "number:
 * name", or as the formatted none text when the number is 0; other values render unchanged.
 */
package portal.config.ethernet.erps;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import unnamed.Strings;

/**
 * A combobox renderer which shows type / name pairs.
 */
final class PairCellRenderer extends DefaultListCellRenderer {

	PairCellRenderer(PolicerPanel panel) {
	}

	public final Component getListCellRendererComponent(JList list,
			Object value, int index, boolean isSelected, boolean hasFocus) {
		Object display = value;
		if (display instanceof unnamed.Pair) {
			unnamed.Pair pair = (unnamed.Pair) display;
			// For example, a pair of 3 and "Gold" shows as "3: Gold".
			if (((Integer) pair._x).intValue() == 0)
				display = Strings.none.format(new String[0]);
			else
				display = pair._x + ": " + (String) pair._y;
		}
		return super.getListCellRendererComponent(list, display, index,
				isSelected, hasFocus);
	}
}
