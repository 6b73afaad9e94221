package portal.config.ethernet.erps;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import unnamed.EnumBase;

/**
 * Shows a port mode cell by the mode's display name; other values are shown as they are.
 */
final class PortModeEditor extends DefaultTableCellRenderer
{
    public Component getTableCellRendererComponent(
            JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        if( value instanceof EnumBase )
        {
            value = ((EnumBase)value).getDisplayName();
        }

        return super.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);
    }
}
