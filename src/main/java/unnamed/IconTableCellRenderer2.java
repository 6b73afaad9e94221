package unnamed;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a cell as a centred icon looked up by value, with a default icon when none is mapped.
 */
final class IconTableCellRenderer2 extends DefaultTableCellRenderer {


    /**
     * Creates a new icon renderer.
     *
     * @param comboBoxModel the source of the icons
     */
    IconTableCellRenderer2(TableColumnModel2 comboBoxModel) {
        this.iconSet = comboBoxModel;
    }

    /**
     * Returns specific component used for drawing cell in the table.
     */
    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // An empty string is passed so the value's text is never shown beside the icon.
        Component comp = super.getTableCellRendererComponent(table, "", isSelected, hasFocus, row, column);
        ImageIcon icon = (ImageIcon) iconSet.options.get(value);
        // Values with no mapped icon fall back to the set's default icon.
        setIcon((icon == null ? iconSet.icon : icon));
        setHorizontalAlignment(SwingConstants.CENTER);
        return comp;
    }

    /**
     * The icon set to pick icons for cell values from.
     */
    private TableColumnModel2 iconSet;
}
