package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

import portal.publishers.ConstantBinding;
import portal.publishers.NamedColumn;

/**
 * A read-only cell of a button column is drawn blank, also while the tool tip has not come yet.
 */
public class ToolTipCellRendererTest {

    @Test
    public void aReadOnlyCellIsDrawnBlankBeforeTheToolTipComes() {
        CellButtonEditor column = new CellButtonEditor("", new NamedColumn("Roles", false), null,
                new ConstantBinding(null, (byte) 0));
        JTable table = new JTable(new DefaultTableModel(new Object[][] { { "admin" } }, new Object[] { "Roles" }) {
            public boolean isCellEditable(int row, int col) {
                return false;
            }
        });
        Component cell = column.createRenderer().getTableCellRendererComponent(table, "admin", false, false, 0, 0);
        assertEquals("", ((JLabel) cell).getText());
        assertNull(((JLabel) cell).getToolTipText());
    }
}
