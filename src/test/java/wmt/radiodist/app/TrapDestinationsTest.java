package wmt.radiodist.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.math.BigInteger;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import terminal.ObjectStore;
import terminal.StandIn;

/**
 * Configuration › Edit networking, Trap Destinations, as a user adds a destination (the helpers of
 * ConfigurationViewsTest), on the stand-in's terminal as it starts (one destination, the other rows
 * of its trap table free): Add gives a row with the factory's values, its typed address is held by
 * the terminal after Commit all, and Reset then Add again work too.
 */
public class TrapDestinationsTest {

    @Test
    public void addGivesTheFactorysRow() throws Exception {
        ConfigurationViewsTest.startStandIn();
        ConfigurationViewsTest.connect();
        ConfigurationViewsTest.click((AbstractButton) ConfigurationViewsTest.await("ConfEditNetworkingMenuItem", AbstractButton.class));
        SwingUtilities.invokeAndWait(() -> {
            JTabbedPane tabs = (JTabbedPane) ConfigurationViewsTest.offering(Window.getWindows(), "Trap Destinations");
            tabs.setSelectedIndex(tabs.indexOfTab("Trap Destinations"));
        });
        ConfigurationViewsTest.click((AbstractButton) ConfigurationViewsTest.await("Add", AbstractButton.class));
        final JTable[] table = new JTable[1];
        SwingUtilities.invokeAndWait(() -> table[0] = ConfigurationViewsTest.tableWith(Window.getWindows(), "Destination IP address"));
        SwingUtilities.invokeAndWait(() -> {
            assertEquals(ConfigurationViewsTest.exceptions.toString(), 2, table[0].getRowCount());
            assertEquals("127.0.0.1", String.valueOf(table[0].getValueAt(1, ConfigurationViewsTest.column(table[0], "Destination IP address"))));
            assertEquals("162", String.valueOf(table[0].getValueAt(1, ConfigurationViewsTest.column(table[0], "Destination UDP port"))));
            assertEquals("10", String.valueOf(table[0].getValueAt(1, ConfigurationViewsTest.column(table[0], "Transmit minute limit"))));
            table[0].editCellAt(1, ConfigurationViewsTest.column(table[0], "Destination IP address"));
            ((JTextField) table[0].getEditorComponent()).setText("198.51.100.7");
        });
        Thread.sleep(1000);
        SwingUtilities.invokeAndWait(() -> table[0].getCellEditor().stopCellEditing());
        ConfigurationViewsTest.click((AbstractButton) ConfigurationViewsTest.await("FileCommitAllMenuItem", AbstractButton.class));
        // The address and the factory's port 162 (0x00a2), in the terminal's second row.
        byte[] held = ObjectStore.octets(new byte[] { (byte) 198, 51, 100, 7, 0, (byte) 0xa2 });
        for (int i = 0; i < 300 && !Arrays.equals(held, StandIn.get(1, 2, "TRAP_ELEMENT_MANAGER_ADDRESS")); i++) {
            Thread.sleep(100);
        }
        assertTrue(ConfigurationViewsTest.exceptions.toString(), Arrays.equals(held, StandIn.get(1, 2, "TRAP_ELEMENT_MANAGER_ADDRESS")));
        assertEquals(10, new BigInteger(StandIn.get(1, 2, "TRAP_TRANSMIT_MINUTE_LIMIT")).intValue());
        // Reset removes the selected new row; Add gives it again.
        SwingUtilities.invokeAndWait(() -> table[0].setRowSelectionInterval(1, 1));
        ConfigurationViewsTest.click((AbstractButton) ConfigurationViewsTest.await("Reset", AbstractButton.class));
        ConfigurationViewsTest.click((AbstractButton) ConfigurationViewsTest.await("Add", AbstractButton.class));
        SwingUtilities.invokeAndWait(() -> assertEquals("127.0.0.1",
                String.valueOf(table[0].getValueAt(1, ConfigurationViewsTest.column(table[0], "Destination IP address")))));
        assertTrue(ConfigurationViewsTest.exceptions.toString(), ConfigurationViewsTest.exceptions.isEmpty());
    }
}
