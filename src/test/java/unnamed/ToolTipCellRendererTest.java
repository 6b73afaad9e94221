package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

import portal.publishers.ConstantBinding;
import portal.publishers.NamedColumn;
import wmt.common.framework.LinkStatusIcon;
import wmt.common.framework.NamedItem;
import wmt.common.gui.utilities.IconRowPanel;

/**
 * A read-only cell of a button column is drawn blank, also while the tool tip has not come yet; a
 * row of status icons gets a tool tip whose rows stand in a table.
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

    @Test
    public void anIconRowToolTipOpensItsTableBeforeItsRow() {
        JComponent row = new IconRowPanel().createIconRow(new NamedItem[] { LinkStatusIcon.STANDARD },
                new Dimension(16, 16), 1, 2);
        assertTrue(row.getToolTipText(), row.getToolTipText().startsWith("<html><body><table cellSpacing=0 cellPadding=3><tr><td><table "));
    }
}
