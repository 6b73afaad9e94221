/*
 * Table cell renderer that turns ModulationType values into readable descriptor text and colors
 * the cell to show whether a connection is present.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import wmt.common.gui.utilities.PortalLookAndFeel;
import syviza.definition.ModulationType;

final class ProductCellRenderer extends DefaultTableCellRenderer {

    ProductCellRenderer(final TabbedPageBuilder builder) {
    }

    public Component getTableCellRendererComponent(final JTable table,
            Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column) {
        // The error color is used when the value is ModulationType.none or the table has fewer
        // than two rows, so a single-row table is always shown in red.
        final boolean
        isNotConnected = !(value != ModulationType.none && table.getRowCount() >= 2);
    setForeground(isNotConnected ? PortalLookAndFeel.errorColor : java.awt.Color.black);
    // Only ModulationType values are replaced by their descriptor text; any other value goes to
    // the default renderer unchanged.
    if (value instanceof ModulationType) {
        value = CodeDescriptor.forType((ModulationType) value).describe();
    }
    return super.getTableCellRendererComponent(table, value, isSelected,
            hasFocus, row,
            column);
    }

}
