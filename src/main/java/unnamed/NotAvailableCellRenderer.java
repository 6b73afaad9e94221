/*
 * Table cell renderer that shows real content only for editable cells and a greyed, centred "n/a"
 * everywhere else.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

final class NotAvailableCellRenderer extends DefaultTableCellRenderer {
    private portal.publishers.Table source;
    private DelegatingColumnModel column;

    NotAvailableCellRenderer(DelegatingColumnModel delegatingColumnModel, portal.publishers.Table table) {
        super();
        column = delegatingColumnModel;
        source = table;
    }

    public final Component getTableCellRendererComponent(JTable table, Object object, boolean selected, boolean focus,
                                                         int row, int col) {
        // Editable cells are drawn by the renderer that the column's delegate supplies for the
        // source table.
        if (table.isCellEditable(row, col)) {
            return (column.delegate.getRenderer(source)).getTableCellRendererComponent(table, object,
                    selected, focus, row, col);
        }
        // The cell value is replaced by "n/a"; the JLabel cast holds because
        // DefaultTableCellRenderer is a JLabel that returns itself.
        JLabel label = (JLabel) super.getTableCellRendererComponent(table, "n/a", selected, focus, row, col);
        label.setHorizontalAlignment(SwingConstants.CENTER);
        label.setEnabled(false);
        return label;
    }
}
