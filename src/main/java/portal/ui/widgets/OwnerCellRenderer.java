/*
 * Renders list cells with the configured renderer when there is one, otherwise as plain default
 * cells. In both cases the cell's enabled state follows the table's.
 */
package portal.ui.widgets;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

final class OwnerCellRenderer extends DefaultTableCellRenderer {
    private EditableListWidget owner;

    OwnerCellRenderer(EditableListWidget owner) {
        super();
        this.owner = owner;
    }

    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        TableCellRenderer renderer = this.owner.config.getRenderer();
        if (renderer != null) {
            // The configured renderer's component is returned as is, with only its enabled state
            // changed.
            Component component = renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            component.setEnabled(this.owner.table.isEnabled());
            return component;
        }
        // Selection highlight is drawn only while the table is enabled, so a disabled table shows
        // no selection.
        super.getTableCellRendererComponent(table, value, isSelected && this.owner.table.isEnabled(), hasFocus, row, column);
        setEnabled(this.owner.table.isEnabled());
        return this;
    }
}
