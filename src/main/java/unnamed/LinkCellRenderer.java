package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Renders the cells of a link column as links, through the renderer it wraps.
 */
final class LinkCellRenderer implements TableCellRenderer {

    private final LinkColumn column;
    private final TableCellRenderer delegate;

    LinkCellRenderer(LinkColumn column, TableCellRenderer delegate) {
        this.column = column;
        this.delegate = delegate;
    }

    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int columnIndex) {
        // A null value shows as an empty cell rather than a link.
        Object text = value == null ? null : LinkColumn.toLinkHtml(value.toString());
        Component component = delegate.getTableCellRendererComponent(table, text, isSelected, hasFocus, row, columnIndex);
        component.setCursor(this.column.getCursor());
        return component;
    }
}
