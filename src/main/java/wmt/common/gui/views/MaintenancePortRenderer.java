package wmt.common.gui.views;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import wmt.common.app.HostEntry;
import wmt.common.app.StartupModel;

/**
 * Shows the host of an address entry; the default host, the maintenance port's address, is shown
 * in italics.
 */
final class MaintenancePortRenderer extends DefaultTableCellRenderer {

    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        HostEntry entry = (HostEntry)value;
        super.getTableCellRendererComponent(table, entry.getHost(), isSelected, hasFocus, row, column);
        setFont(StartupModel.isDefaultHost(entry.getHost()) ? table.getFont().deriveFont(Font.ITALIC) : table.getFont());
        return this;
    }
}
