package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders each cell as the string form of its value, and null stays null.
 */
final class StringCellRenderer extends DefaultTableCellRenderer
{

    public StringCellRenderer (SnmpUserPanel2 rendererhost)
    {
    }

    public final Component getTableCellRendererComponent (JTable jtable, Object obj, boolean flag, boolean flag1, int i, int j)
    {
        new EmptyHolder2();
        return super.getTableCellRendererComponent(jtable, obj != null ? obj.toString() : null, flag, flag1, i, j);
    }
}
