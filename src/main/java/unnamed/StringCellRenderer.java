/*
 * Table cell renderer that hands the default renderer a value's toString text and leaves null as
 * null, so each cell shows the string form of its object.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class StringCellRenderer extends DefaultTableCellRenderer
{

    public StringCellRenderer (SnmpUserPanel2 panel)
    {
    }

    public final Component getTableCellRendererComponent (JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        new EmptyHolder2();
        return super.getTableCellRendererComponent(table, value != null ? value.toString() : null, isSelected, hasFocus, row, column);
    }
}
