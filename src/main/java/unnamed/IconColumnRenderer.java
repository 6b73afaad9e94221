package unnamed;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import wmt.common.gui.utilities.Icons;

/**
 * Shows an icon in the icon column of the grid.
 */
public final class IconColumnRenderer implements TableCellRenderer {

    private final ResultGrid source;
    private TableCellRenderer delegate;
    /** Icon shown while the grid reports its icon state as active */
    private Icon activeIcon = Icons.active.getIcon();
    /** Icon shown otherwise */
    private Icon inactiveIcon = Icons.inactive.getIcon();

    /**
     * Create icon renderer
     * @param source table from which column will be identified
     * @param delegate real table renderer
     */
    public IconColumnRenderer(final ResultGrid source, final TableCellRenderer delegate) {
        this.source = source;
        this.delegate = delegate;

    }

    /**
     * The delegate does the normal rendering and only the icon is changed. Columns are compared by
     * model index, so reordering columns on screen does not move the icon.
     */
    @Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean hasFocus, int row, int column) {
        Component c = delegate.getTableCellRendererComponent(table, value, selected, hasFocus, row, column);
        if (c instanceof JLabel) {
            JLabel label = (JLabel) c;
            int index = table.convertColumnIndexToModel(column);
            if (index == source.getSelectedIndex()) {
                label.setIcon(source.isAscending2() ? activeIcon : inactiveIcon);
            } else {
                // The icon is cleared on every other column because a shared renderer component
                // would otherwise keep the last icon it was given.
                label.setIcon(null);
            }
        }
        return c;
    }
}
