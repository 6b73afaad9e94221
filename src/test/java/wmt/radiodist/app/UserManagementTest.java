package wmt.radiodist.app;

import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.io.StringReader;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

import terminal.HeldValues;
import terminal.ObjectStore;
import terminal.StandIn;

/**
 * Configuration › User management, as the admin signed in at the start removes a user from the
 * middle of the list (the helpers of ConfigurationViewsTest): after Commit all the users after it
 * move up a slot each with their own password, not the one of the user held there before.
 */
public class UserManagementTest {

    @Test
    public void aUserMovedUpKeepsItsOwnPassword() throws Exception {
        ObjectStore store = ConfigurationViewsTest.startStandIn();
        HeldValues.load(store, new StringReader("terminal 2 SNMP_USER_NAME bob\nterminal 2 SNMP_USER_ACCESS 12336\n"
                + "terminal 2 SNMP_USER_PASSWORD bobpass1\nterminal 3 SNMP_USER_NAME carol\n"
                + "terminal 3 SNMP_USER_ACCESS 12336\nterminal 3 SNMP_USER_PASSWORD carolpw1\n"));
        wmt.common.app.AppPrefs.getNode().put("FinderAddress", "127.0.0.1");
        Thread program = new Thread(() -> {
            try {
                RadioWmtBuilder.main(new String[] { "127.0.0.1", "host=admin", "password=admin123" });
            } catch (Exception e) {
                ConfigurationViewsTest.exceptions.add(e.toString());
            }
        });
        program.setDaemon(true);
        program.start();
        ConfigurationViewsTest.click((AbstractButton) ConfigurationViewsTest.await("ConfUserManagementMenuItem", AbstractButton.class));
        final JTable[] table = new JTable[1];
        for (int i = 0; i < 300 && (table[0] == null || table[0].getRowCount() < 3); i++) {
            SwingUtilities.invokeAndWait(() -> table[0] = ConfigurationViewsTest.tableWith(Window.getWindows(), "User name"));
            Thread.sleep(100);
        }
        SwingUtilities.invokeAndWait(() -> {
            int name = ConfigurationViewsTest.column(table[0], "User name");
            for (int row = 0; row < table[0].getRowCount(); row++) {
                if ("bob".equals(String.valueOf(table[0].getValueAt(row, name)))) {
                    table[0].setRowSelectionInterval(row, row);
                }
            }
        });
        ConfigurationViewsTest.click((AbstractButton) ConfigurationViewsTest.await("SNMP status action", AbstractButton.class));
        ConfigurationViewsTest.click((AbstractButton) ConfigurationViewsTest.await("FileCommitAllMenuItem", AbstractButton.class));
        byte[] carol = ObjectStore.octets("carol".getBytes());
        for (int i = 0; i < 300 && !Arrays.equals(carol, StandIn.get(1, 2, "SNMP_USER_NAME")); i++) {
            Thread.sleep(100);
        }
        assertEquals(ConfigurationViewsTest.exceptions.toString(), "carol", text(StandIn.get(1, 2, "SNMP_USER_NAME")));
        assertEquals("carolpw1", text(StandIn.get(1, 2, "SNMP_USER_PASSWORD")));
    }

    /** The text an octet string the stand-in holds (its length, then its bytes) stands for. */
    private static String text(byte[] held) {
        return new String(held, 2, held.length - 2);
    }
}
