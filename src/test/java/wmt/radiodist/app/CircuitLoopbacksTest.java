package wmt.radiodist.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.math.BigInteger;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import terminal.StandIn;

/**
 * Diagnostics › Circuit loopbacks as a user edits it (the helpers of ConfigurationViewsTest), on
 * the stand-in's terminal as it starts: each trib row shows its instance, and Trib 2 set to the
 * external loopback with a typed duration of 30 is held by the terminal after Commit all, with no
 * exception logged.
 */
public class CircuitLoopbacksTest {

    @Test
    public void aLoopbackAndItsTypedDurationAreCommitted() throws Exception {
        ConfigurationViewsTest.startStandIn();
        ConfigurationViewsTest.connect();
        ConfigurationViewsTest.click((AbstractButton) ConfigurationViewsTest.await("DiagCircuitLoopbacksMenuItem", AbstractButton.class));
        final JTable[] table = new JTable[1];
        final int[] row = { -1 };
        for (int i = 0; i < 300 && row[0] < 0; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                table[0] = ConfigurationViewsTest.tableWith(Window.getWindows(), "Diagnostic duration");
                row[0] = table[0] == null ? -1 : find(table[0], "Trib 2");
            });
        }
        SwingUtilities.invokeAndWait(() -> assertEquals("2", String.valueOf(table[0].getValueAt(row[0], ConfigurationViewsTest.column(table[0], "Instance")))));
        // The type chosen from the cell's list (the click selects the row): the external loopback.
        SwingUtilities.invokeAndWait(() -> {
            table[0].setRowSelectionInterval(row[0], row[0]);
            table[0].editCellAt(row[0], ConfigurationViewsTest.column(table[0], "Extended diagnostic type"));
            // The choice ends the edit, as a click in the list does.
            ((JComboBox) table[0].getEditorComponent()).setSelectedIndex(2);
        });
        Thread.sleep(2000);
        // The duration typed into its cell.
        SwingUtilities.invokeAndWait(() -> {
            table[0].editCellAt(row[0], ConfigurationViewsTest.column(table[0], "Diagnostic duration"));
            field(table[0].getEditorComponent()).setText("30");
        });
        Thread.sleep(1000);
        SwingUtilities.invokeAndWait(() -> table[0].getCellEditor().stopCellEditing());
        Thread.sleep(2000);
        ConfigurationViewsTest.click((AbstractButton) ConfigurationViewsTest.await("FileCommitAllMenuItem", AbstractButton.class));
        for (int i = 0; i < 300 && new BigInteger(StandIn.get(1, 2, "TRIB_FAULT_TRIB_LOOPBACK_DURATION")).intValue() != 30; i++) {
            Thread.sleep(100);
        }
        assertEquals(ConfigurationViewsTest.exceptions.toString(), 30, new BigInteger(StandIn.get(1, 2, "TRIB_FAULT_TRIB_LOOPBACK_DURATION")).intValue());
        assertEquals(2, new BigInteger(StandIn.get(1, 2, "TRIB_FAULT_TRIB_LOOPBACK_TYPE")).intValue());
        assertTrue(ConfigurationViewsTest.exceptions.toString(), ConfigurationViewsTest.exceptions.isEmpty());
    }

    /** The row of the table that shows the text, or -1. */
    private static int find(JTable table, String text) {
        for (int row = 0; row < table.getRowCount(); row++) {
            for (int column = 0; column < table.getColumnCount(); column++) {
                if (text.equals(String.valueOf(table.getValueAt(row, column)))) {
                    return row;
                }
            }
        }
        return -1;
    }

    /** The text field of the cell's editor. */
    private static JTextField field(Component c) {
        if (c instanceof JTextField) {
            return (JTextField) c;
        }
        for (Component child : ((Container) c).getComponents()) {
            JTextField found = field(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
