/*
 * Renders list items that are themselves Swing components by restyling and returning the component
 * itself. Any other value falls back to the standard label rendering.
 */
package wmt.common.gui.utilities;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JList;

public final class ComponentListCellRenderer extends DefaultListCellRenderer {

	public final Component getListCellRendererComponent(JList list, Object value, int index,
    		boolean isSelected, boolean cellHasFocus) {
		if (value instanceof JComponent) {
        	JComponent jc = (JComponent) value;
            // The component is returned as the cell, so its colours must be set on every call;
            // otherwise it would keep whatever was set for its last row.
            if (isSelected) {
                jc.setBackground(list.getSelectionBackground());
                jc.setForeground(list.getSelectionForeground());
            } else {
                // Unselected rows alternate colours: even indexes (0, 2, …) use the list
                // background, and odd ones use the look-and-feel's "Highlight" colour.
                jc.setBackground((index % 2) == 0? list.getBackground() : PortalLookAndFeel.getColor("Highlight"));
                jc.setForeground(list.getForeground());
            }
            return jc;
        } else {
        	return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        }
	}

}
