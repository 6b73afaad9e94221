/*
 * Renders list entries that hold a Decimal or an Integer as the text PortVlanEditor.describeIndex
 * gives for their int value. It then lets the default list renderer draw the result, and other
 * values pass through unchanged.
 */
package portal.config.ethernet.erps;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import unnamed.Strings;
import unnamed.NumberUtil;
import unnamed.Decimal;

/**
 * Render ethernet value labels that are unique to this panel.
 */
final class ValueLabelRenderer extends DefaultListCellRenderer {
	/* member variables */

	final static Map labels = new HashMap();
	static {
		// The static map keys two numeric values to the formatted text of their label strings.
		labels.put(NumberUtil.boxInt(0x8100), Strings.customerTpid.format(new String[0]));
		labels.put(NumberUtil.boxInt(0x88A8), Strings.serviceTpid.format(new String[0]));
	}

	/*======================================================================
	  methods
	  ======================================================================*/

	public final Component getListCellRendererComponent(JList list,
			Object value, int index, boolean isSelected, boolean hasFocus) {
		// A Decimal is cut to its int value before the lookup.
		if (value instanceof Decimal)
			value = PortVlanEditor.describeIndex(((Decimal) value).intValue());
		if (value instanceof Integer)
			value = PortVlanEditor.describeIndex(((Integer) value).intValue());

		return super.getListCellRendererComponent(list, value, index,
				isSelected, hasFocus);
	}
}
