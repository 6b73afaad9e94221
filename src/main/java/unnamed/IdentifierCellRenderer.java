/*
 * Table cell renderer that shows ObjectIdentifier2 values through their toString text and hands
 * every other value to the default renderer unchanged.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class IdentifierCellRenderer extends DefaultTableCellRenderer {
    @Override
    public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean selected,
            final boolean focused, final int row, final int column) {
        // Null is not an instance of any type, so an empty cell takes the default path.
        if (value instanceof ObjectIdentifier2) {
            return super.getTableCellRendererComponent(table, ((ObjectIdentifier2)value).toString(), selected, focused, row, column);
        }
        return super.getTableCellRendererComponent(table, value, selected, focused, row, column);
    }
}
