package portal.config.ethernet.erps;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import unnamed.Labeled;
import unnamed.Strings;

/**
 * Renders the port setting of the RSTP status table: a labelled value shows its label, a missing
 * value the placeholder text.
 */
final class StatusColumnRenderer extends DefaultTableCellRenderer
{
    public final Component getTableCellRendererComponent(final JTable table, Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column)
    {
        if (value == null)
        {
            value = Strings.nullPlaceholder.format(new String[0]);
        }
        else if (value instanceof Labeled)
        {
            value = ((Labeled) value).getLabel();
        }
        return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }
}
