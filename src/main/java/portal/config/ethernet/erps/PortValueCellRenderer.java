package portal.config.ethernet.erps;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import unnamed.LabelFormatter;
import unnamed.PortGroup;

/**
 * Renders a port group by its display string, in lists and in tables. A value that is not a valid
 * port group, for example the empty group of a ring without that port, shows the label instead.
 */
final class PortValueCellRenderer implements ListCellRenderer, TableCellRenderer {

    private final DefaultListCellRenderer listRenderer = new DefaultListCellRenderer();
    private final DefaultTableCellRenderer tableRenderer = new DefaultTableCellRenderer();
    private final LabelFormatter label;
    private final boolean showName;

    PortValueCellRenderer(LabelFormatter label) {
        this(label, false);
    }

    /**
     * With showName set, a named group shows its name with its ports.
     */
    PortValueCellRenderer(LabelFormatter label, boolean showName) {
        this.label = label;
        this.showName = showName;
    }

    private Object toDisplayValue(Object value) {
        if (value instanceof PortGroup && ((PortGroup) value).isValid())
            return ((PortGroup) value).getDisplayString(showName);
        return label.format(new String[0]);
    }

    public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean hasFocus) {
        return listRenderer.getListCellRendererComponent(list, toDisplayValue(value), index, isSelected, hasFocus);
    }

    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        return tableRenderer.getTableCellRendererComponent(table, toDisplayValue(value), isSelected, hasFocus, row, column);
    }
}
