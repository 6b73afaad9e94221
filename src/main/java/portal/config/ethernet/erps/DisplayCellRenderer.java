/*
 * Renders cell values for both lists and tables by converting each value to a display form, then
 * delegating to Swing's default list renderer (the superclass) or to a held
 * DefaultTableCellRenderer. A NamedIdentifier shows its display value, a Decimal equal to zero
 * shows a label text, and anything else is passed through unchanged.
 */
package portal.config.ethernet.erps;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import unnamed.Decimal;
import unnamed.Strings;

public final class DisplayCellRenderer extends DefaultListCellRenderer
    implements TableCellRenderer
{

    /**
     * The class extends the list renderer, so table cells need this separate default renderer.
     */
    private final DefaultTableCellRenderer tableRenderer;

    public DisplayCellRenderer()
    {
        tableRenderer = new DefaultTableCellRenderer();
    }

    public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
    {
        return super.getListCellRendererComponent(list, toDisplayValue(value), index, isSelected, cellHasFocus);
    }

    /**
     * Example: a Decimal whose intValue is 0 becomes the zeroValueLabel text, while a Decimal of 5
     * is passed on as the Decimal object itself.
     */
    private static Object toDisplayValue(Object obj)
    {
        if(obj instanceof NamedIdentifier)
            obj = ((NamedIdentifier)obj).getDisplay();
        else
        if(obj instanceof Decimal)
        {
            if(((Decimal)obj).intValue() == 0)
                obj = Strings.zeroValueLabel.format(new String[0]);
        }
        return obj;
    }

    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        return tableRenderer.getTableCellRendererComponent(table, toDisplayValue(value), isSelected, hasFocus, row, column);
    }
}
