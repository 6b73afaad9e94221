/*
 * Table cell renderer that shows an enum status as its icon, with the status text moved into an
 * HTML tooltip.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

final class StatusCellRenderer4 extends DefaultTableCellRenderer {
    StatusCellRenderer4(IconColumn column) {
    }

    public final Component getTableCellRendererComponent(JTable table, Object o, boolean b, boolean b2, int row, int n) {
        EnumBase status = (EnumBase) o;
        // An empty string is passed as the value so the label carries no text. The status shows
        // only through the icon and the tooltip, and a null cell value fails at toString.
        JLabel label = (JLabel) super.getTableCellRendererComponent(table, "", b, b2, row, n);
        String description = o.toString();
        description = "<html><BODY>" + description + "<br>";
        label.setToolTipText(description + "</Body></html>");
        label.setIconTextGap(0);
        label.setVerticalTextPosition(SwingConstants.BOTTOM);
        label.setIcon(status.getIcon());
        return label;
    }
}
