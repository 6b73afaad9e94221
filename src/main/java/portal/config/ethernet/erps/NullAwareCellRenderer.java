/*
 * Renders null table values as placeholder text instead of an empty cell and leaves every other
 * value to the default renderer.
 */
package portal.config.ethernet.erps;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import unnamed.Strings;

public final class NullAwareCellRenderer extends DefaultTableCellRenderer
{
    public Component getTableCellRendererComponent(
            JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {

        // Only the value passed on for display changes, not the table's model.
        if( value == null )
        {
            value = Strings.nullPlaceholder.format(new String[0]);
        }

        return super.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);
    }
}
