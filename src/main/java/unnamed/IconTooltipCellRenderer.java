/*
 * Renders a table cell holding a NamedItem as a centered icon, with the item's description as its
 * tooltip and no text. The superclass still supplies selection and focus styling.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import wmt.common.framework.NamedItem;

final class IconTooltipCellRenderer extends DefaultTableCellRenderer {

    IconTooltipCellRenderer(RendererColumn2 owner) {}

    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Cell values must be a NamedItem or null; any other type throws ClassCastException.
        NamedItem item = (NamedItem)value;
        // An empty string is passed so that the label shows no text, only the icon set below.
        JLabel tableCellRendererComponent = (JLabel)super.getTableCellRendererComponent(table, "", isSelected, hasFocus, row, column);
        tableCellRendererComponent.setHorizontalAlignment(SwingConstants.CENTER);
        if (item != null) {
            tableCellRendererComponent.setIcon(item.getIcon());
            tableCellRendererComponent.setToolTipText(item.getDescription());
        }
        return tableCellRendererComponent;
    }

}
