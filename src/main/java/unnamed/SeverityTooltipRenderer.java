package unnamed;

import java.awt.Component;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a cell's findings as one icon with no text, the findings themselves in the tooltip: a
 * true flag or an empty list is normal, a false flag an error, any other finding a warning.
 */
public final class SeverityTooltipRenderer extends DefaultTableCellRenderer
{
    public SeverityTooltipRenderer()
    {
    }

    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column)
    {
        // Empty text is passed so that only the icon shows.
        JLabel label = (JLabel) super.getTableCellRendererComponent(table, "", isSelected, hasFocus, row, column);
        label.setHorizontalAlignment(CENTER);
        // The renderer is shared by every cell, so icon and tooltip are set on each call.
        label.setIcon(null);
        label.setToolTipText(null);
        if (value == null) {
            return label;
        }
        if (value instanceof Boolean) {
            label.setIcon(((Boolean) value).booleanValue() ? IconColumn2.normalIcon : IconColumn2.errorIcon);
            return label;
        }
        if (value instanceof Collection) {
            Collection findings = (Collection) value;
            if (findings.isEmpty()) {
                label.setIcon(IconColumn2.normalIcon);
                return label;
            }
            StringBuffer text = new StringBuffer("<html><body>");
            for (Iterator i = findings.iterator(); i.hasNext();) {
                text.append(i.next());
                if (i.hasNext()) {
                    text.append("<br>");
                }
            }
            text.append("</body></html>");
            label.setIcon(IconColumn2.warningIcon);
            label.setToolTipText(text.toString());
            return label;
        }
        label.setIcon(IconColumn2.warningIcon);
        label.setToolTipText(value.toString());
        return label;
    }
}
