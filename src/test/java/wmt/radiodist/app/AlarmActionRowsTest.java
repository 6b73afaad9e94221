package wmt.radiodist.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.math.BigInteger;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

import terminal.StandIn;

/**
 * Configuration › Alarm actions as a user works its row buttons (the helpers of
 * ConfigurationViewsTest), on the stand-in's terminal as it starts (two alarm actions, to outputs 1
 * and 2): Reset removes the row the user selected, Edit every row, as the terminal holds them after
 * Commit all.
 */
public class AlarmActionRowsTest {

    @Test
    public void theButtonsRemoveTheRowsTheyActOn() throws Exception {
        ConfigurationViewsTest.startStandIn();
        ConfigurationViewsTest.connect();
        ConfigurationViewsTest.click((AbstractButton) ConfigurationViewsTest.await("ConfAlarmActionsMenuItem", AbstractButton.class));
        final JTable[] table = new JTable[1];
        for (int i = 0; i < 300 && (table[0] == null || table[0].getRowCount() < 2); i++) {
            SwingUtilities.invokeAndWait(() -> table[0] = ConfigurationViewsTest.tableWith(Window.getWindows(), "Dest output header"));
            Thread.sleep(100);
        }
        // The user selects the row of output 2 and removes it.
        SwingUtilities.invokeAndWait(() -> {
            for (int row = 0; row < table[0].getRowCount(); row++) {
                if ("2".equals(String.valueOf(table[0].getValueAt(row, ConfigurationViewsTest.column(table[0], "Dest output header"))))) {
                    table[0].setRowSelectionInterval(row, row);
                }
            }
        });
        ConfigurationViewsTest.click((AbstractButton) ConfigurationViewsTest.await("Reset", AbstractButton.class));
        ConfigurationViewsTest.click((AbstractButton) ConfigurationViewsTest.await("FileCommitAllMenuItem", AbstractButton.class));
        for (int i = 0; i < 300 && new BigInteger(StandIn.get(1, 2, "EVENT_ACTION_IDENTITY")).intValue() != 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(ConfigurationViewsTest.exceptions.toString(), 0, new BigInteger(StandIn.get(1, 2, "EVENT_ACTION_IDENTITY")).intValue());
        assertEquals("output 1's action is kept", 1, new BigInteger(StandIn.get(1, 1, "EVENT_ACTION_IDENTITY")).intValue());
        // Edit removes the rows left.
        ConfigurationViewsTest.click((AbstractButton) ConfigurationViewsTest.await("Edit", AbstractButton.class));
        ConfigurationViewsTest.click((AbstractButton) ConfigurationViewsTest.await("FileCommitAllMenuItem", AbstractButton.class));
        for (int i = 0; i < 300 && new BigInteger(StandIn.get(1, 1, "EVENT_ACTION_IDENTITY")).intValue() != 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(ConfigurationViewsTest.exceptions.toString(), 0, new BigInteger(StandIn.get(1, 1, "EVENT_ACTION_IDENTITY")).intValue());
        assertTrue(ConfigurationViewsTest.exceptions.toString(), ConfigurationViewsTest.exceptions.isEmpty());
    }
}
