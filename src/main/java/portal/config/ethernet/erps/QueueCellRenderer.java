/*
 * Renders list entries that are Decimal values with a Q prefix, so a value of 3 shows as Q3. Any
 * other value goes to the default renderer unchanged.
 */
package portal.config.ethernet.erps;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import unnamed.Decimal;

final class QueueCellRenderer extends DefaultListCellRenderer
{
    QueueCellRenderer(EthernetConfigPanel4 gevConfigPanel)
    {
    }

    public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
    {
        // The label text is the Decimal's string form appended to Q.
        if (value instanceof Decimal)
            return super.getListCellRendererComponent(list, (new StringBuffer()).append("Q").append(value).toString(), index, isSelected, cellHasFocus);
        else
            return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    }
}
