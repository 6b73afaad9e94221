package unnamed;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Draws the day cells with the table's own renderer, centred.
 */
final class CenteredCellRenderer implements TableCellRenderer
{
    private CalendarPanel panel;
    private TableCellRenderer delegate;

    CenteredCellRenderer(CalendarPanel panel, TableCellRenderer delegate)
    {
        this.panel = panel;
        this.delegate = delegate;
    }

    public final Component getTableCellRendererComponent(JTable table, Object value,
        boolean isSelected, boolean hasFocus, int row, int column)
    {
        Component component = delegate.getTableCellRendererComponent(table, value, isSelected,
            hasFocus, row, column);
        if (component instanceof JLabel) {
            ((JLabel) component).setHorizontalAlignment(SwingConstants.CENTER);
        }
        return component;
    }
}
