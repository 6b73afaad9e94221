package wmt.radiodist.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

import terminal.HeldValues;
import terminal.Instances;
import terminal.ObjectStore;
import terminal.StandIn;

/**
 * Configuration views as a user opens them (the approach of RadioWmtTest), on the terminal with its
 * DAC protected: Software management, Circuits and Diagnostics › Circuit loopbacks open with no
 * exception logged (Circuit loopbacks listing the tributaries), and the protection's mode chosen and
 * a Row in its range typed in Protection (one out of it refused), an alarm action added in Alarm
 * actions and an SNTP server typed into a new row of Time's server list are held by the terminal
 * after Commit all.
 */
public class ConfigurationViewsTest {

    /** The lines the program logs that tell of an exception. */
    static final List exceptions = Collections.synchronizedList(new ArrayList());

    @Test
    public void viewsOpenCleanlyAndATypedServerIsCommitted() throws Exception {
        ObjectStore store = startStandIn();
        // Its DAC protected: slot 2 a second DAC, paired with slot 1 in prot1 (a pairing row).
        HeldValues.load(store, new StringReader("terminal 2 PRODUCT_TYPE 3\nterminal 2 APPLIED_PRODUCT_TYPE 3\n"
                + "terminal 2 OPTION_TYPE 1\nslot2 0 ALARM_TABLE 0x00\nterminal 1 PROT_CONTEXT_DEFINITION 0x70726f7431\n"
                + "terminal 1 TYPE_DEFINITION 2\nterminal 1 SLOT_TYPE_DEFINITION slot1\nterminal 1 SLOT_STATE_DEFINITION slot2\n"
                + "terminal 1 ROOT_ID_DEFINITION DAC pair\nterminal 1 FIRST_READING_DEF 1\nterminal 1 SECOND_READING_DEF 300\n"
                + "terminal 1 THIRD_READING_DEF 0\nterminal 1 SLOT_INDEX 0\nterminal 2 SLOT_INDEX 0\n"
                + "0x1005 0 PROTECTION_CAPABLE true\n0x1005 0 PROTECTION_TYPE 2\n"));
        // Each module holds its own alarm action table, as slot 1's DAC does (Add writes a row in each).
        for (int row = 1; row <= 6; row++) {
            for (String column : new String[] { "UNIT", "CONTEXT_NAME", "IDENTITY", "DEFINITION", "SEVERITY_THRESHOLD",
                    "SEVERITY_THRESHOLD_LOGIC" }) {
                StandIn.set(0x2003, row, "EVENT_ACTION_" + column, StandIn.get(0x1003, row, "EVENT_ACTION_" + column));
            }
        }
        // Software Options' line standard held as ANSI, where a user chooses ETSI.
        HeldValues.load(store, new StringReader("terminal 0 CTU_UNIT_CONFIG_CIRCUIT_TYPE 3\n"));
        connect();
        // Software management, opened first, ends its loading (Commit all is enabled while it is
        // shown), and the line standard chosen in its Software Options tab is held after Commit all.
        click((AbstractButton) await("ConfSoftwareManagementMenuItem", AbstractButton.class));
        SwingUtilities.invokeAndWait(() -> {
            JTabbedPane tabs = (JTabbedPane) offering(Window.getWindows(), "Software Options");
            tabs.setSelectedIndex(tabs.indexOfTab("Software Options"));
        });
        Thread.sleep(2000);
        SwingUtilities.invokeAndWait(() -> {
            JComboBox standard = (JComboBox) offering(Window.getWindows(), "ETSI");
            standard.setSelectedItem(standard.getItemAt(0));
        });
        click((AbstractButton) await("FileCommitAllMenuItem", AbstractButton.class));
        for (int i = 0; i < 300 && new BigInteger(StandIn.get(1, 0, "CTU_UNIT_CONFIG_CIRCUIT_TYPE")).intValue() != 1; i++) {
            Thread.sleep(100);
        }
        assertEquals(exceptions.toString(), 1, new BigInteger(StandIn.get(1, 0, "CTU_UNIT_CONFIG_CIRCUIT_TYPE")).intValue());
        // Once committed the choice is settled: its box takes a choice again.
        final Component[] standard = new Component[1];
        for (int i = 0; i < 100 && (standard[0] == null || !standard[0].isEnabled()); i++) {
            SwingUtilities.invokeAndWait(() -> standard[0] = offering(Window.getWindows(), "ETSI"));
            Thread.sleep(100);
        }
        assertTrue("the line standard's box stays disabled", standard[0].isEnabled());
        // Refresh all reads its components again: its sensors still know them (no exception logged).
        click((AbstractButton) await("FileRefreshAllMenuItem", AbstractButton.class));

        for (String view : new String[] { "ConfSoftwareManagement", "ConfEditCircuits", "DiagCircuitLoopbacks" }) {
            click((AbstractButton) await(view + "MenuItem", AbstractButton.class));
            assertTrue(view + ": " + exceptions, exceptions.isEmpty());
        }
        // Circuit loopbacks lists the DAC's tributaries, the first in its internal loopback.
        SwingUtilities.invokeAndWait(() -> assertTrue(shows(Window.getWindows(), "Trib 1")));

        // Protection: the pair's mode, chosen and committed, is held by the terminal, and its Row
        // (20 to 86400) takes 600 and refuses 10.
        click((AbstractButton) await("ConfEditProtectionMenuItem", AbstractButton.class));
        final unnamed.DecimalSpinner row = (unnamed.DecimalSpinner) ((JLabel) await("Row", JLabel.class)).getLabelFor().getParent();
        for (int i = 0; i < 300 && ((BigDecimal) row.getValue()).intValue() != 300; i++) {
            Thread.sleep(100);
        }
        // Typed, and taken as the spinner takes its text (refresh commits it, or puts the value back).
        SwingUtilities.invokeAndWait(() -> {
            row.getTextField().setText("600");
            row.refresh();
            row.getTextField().setText("10");
            row.refresh();
        });
        SwingUtilities.invokeAndWait(() -> modeBox(Window.getWindows()).setSelectedItem(unnamed.ModeType.advanced));
        click((AbstractButton) await("FileCommitAllMenuItem", AbstractButton.class));
        for (int i = 0; i < 300 && new BigInteger(StandIn.get(1, 1, "FIRST_READING_DEF")).intValue() != 2; i++) {
            Thread.sleep(100);
        }
        assertEquals(exceptions.toString(), 2, new BigInteger(StandIn.get(1, 1, "FIRST_READING_DEF")).intValue());
        assertEquals(600, new BigInteger(StandIn.get(1, 1, "SECOND_READING_DEF")).intValue());

        // Alarm actions: Add fills the next free row of the terminal's alarm action table.
        click((AbstractButton) await("ConfAlarmActionsMenuItem", AbstractButton.class));
        click((AbstractButton) await("Add", AbstractButton.class));

        // Time: Add gives the server list a new row, where the address is typed.
        click((AbstractButton) await("ConfEditTimeMenuItem", AbstractButton.class));
        click((AbstractButton) await("addButton", AbstractButton.class));
        final JTable list = (JTable) await("list", JTable.class);
        SwingUtilities.invokeAndWait(() -> list.editCellAt(list.getRowCount() - 1, 0));
        SwingUtilities.invokeAndWait(() -> ((JTextField) list.getEditorComponent()).setText("192.0.2.50"));
        Thread.sleep(1000);
        SwingUtilities.invokeAndWait(() -> list.getCellEditor().stopCellEditing());
        click((AbstractButton) await("FileCommitAllMenuItem", AbstractButton.class));
        byte[] held = ObjectStore.octets(new byte[] { (byte) 192, 0, 2, 50 });
        java.lang.reflect.Field idField = terminal.ObjectInfo.class.getDeclaredField("id");
        idField.setAccessible(true);
        int id = idField.getInt(store.getDefinition("ADDRESS_DEF"));
        for (int i = 0; i < 300 && !Arrays.equals(held, store.get(1, Instances.ofInt(2), id)); i++) {
            Thread.sleep(100);
        }
        assertTrue("the server is not held", Arrays.equals(held, store.get(1, Instances.ofInt(2), id)));
        // Remove takes the chosen server out of the list: its row is left unused (0.0.0.0).
        SwingUtilities.invokeAndWait(() -> list.setRowSelectionInterval(1, 1));
        click((AbstractButton) await("removeButton", AbstractButton.class));
        click((AbstractButton) await("FileCommitAllMenuItem", AbstractButton.class));
        byte[] unused = ObjectStore.octets(new byte[4]);
        for (int i = 0; i < 300 && !Arrays.equals(unused, store.get(1, Instances.ofInt(2), id)); i++) {
            Thread.sleep(100);
        }
        assertTrue("the server is not removed", Arrays.equals(unused, store.get(1, Instances.ofInt(2), id)));
        byte[] action = ObjectStore.octets(new byte[] { 0, 0, 0, 0, 0, 0, 0, 3 });
        assertTrue("the alarm action is not held", Arrays.equals(action, StandIn.get(1, 3, "EVENT_ACTION_IDENTITY")));
        assertTrue(exceptions.toString(), exceptions.isEmpty());
    }

    /** Passes the program's output on and notes each line that tells of an exception. */
    static final class ExceptionWatch extends OutputStream {
        private final PrintStream out;
        private final StringBuffer line = new StringBuffer();

        ExceptionWatch(PrintStream out) {
            this.out = out;
        }

        public void write(int b) {
            out.write(b);
            if (b != '\n') {
                line.append((char) b);
                return;
            }
            // The terminal search's broadcast has no route where only the loopback is up.
            if (line.indexOf("Exception") >= 0 && line.indexOf("java.net.") < 0) {
                exceptions.add(line.toString());
            }
            line.setLength(0);
        }
    }

    /** The protection's mode box (the combo box that offers the modes) among the components. */
    private static JComboBox modeBox(Component[] components) {
        for (Component c : components) {
            if (c instanceof JComboBox && c.isShowing() && ((JComboBox) c).getItemAt(0) instanceof unnamed.ModeType) {
                return (JComboBox) c;
            }
            JComboBox found = c instanceof Container ? modeBox(((Container) c).getComponents()) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The showing tab pane with a tab of that title, or combo box whose first choice is that text. */
    static Component offering(Component[] components, String text) {
        for (Component c : components) {
            if (c.isShowing() && (c instanceof JTabbedPane && ((JTabbedPane) c).indexOfTab(text) >= 0
                    || c instanceof JComboBox && text.equals(String.valueOf(((JComboBox) c).getItemAt(0))))) {
                return c;
            }
            Component found = c instanceof Container ? offering(((Container) c).getComponents(), text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether a showing table among the components holds the text in a cell. */
    private static boolean shows(Component[] components, String text) {
        for (Component c : components) {
            if (c instanceof JTable && c.isShowing()) {
                for (int row = 0; row < ((JTable) c).getRowCount(); row++) {
                    for (int column = 0; column < ((JTable) c).getColumnCount(); column++) {
                        if (text.equals(String.valueOf(((JTable) c).getValueAt(row, column)))) {
                            return true;
                        }
                    }
                }
            }
            if (c instanceof Container && shows(((Container) c).getComponents(), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The view tests' start: skipped without a display; the program's classes run without
     * assertions, as the program runs; the exceptions it logs are watched; the stand-in started.
     */
    static ObjectStore startStandIn() throws Exception {
        Assume.assumeFalse("no display", GraphicsEnvironment.isHeadless());
        ConfigurationViewsTest.class.getClassLoader().setDefaultAssertionStatus(false);
        System.setOut(new PrintStream(new ExceptionWatch(System.out), true));
        System.setErr(new PrintStream(new ExceptionWatch(System.err), true));
        return StandIn.start();
    }

    /**
     * Starts RadioWMT as the README does and connects it to the stand-in, as a user does; the
     * connect dialog's search probes this machine (FinderAddress), not the code's own address.
     */
    static void connect() throws Exception {
        wmt.common.app.AppPrefs.getNode().put("FinderAddress", "127.0.0.1");
        Thread program = new Thread(() -> {
            try {
                RadioWmtBuilder.main(new String[0]);
            } catch (Exception e) {
                exceptions.add(e.toString());
            }
        });
        program.setDaemon(true);
        program.start();
        final JTextField address = (JTextField) await("IpAddressCombo", JTextField.class);
        final AbstractButton connect = (AbstractButton) await("ConnectButton", AbstractButton.class);
        SwingUtilities.invokeAndWait(() -> {
            address.setText("127.0.0.1");
            connect.doClick();
        });
    }

    /** Clicks the item once it is enabled (the screen's loading has ended). */
    static void click(final AbstractButton item) throws Exception {
        press(item);
        SwingUtilities.invokeAndWait(() -> { });
        Thread.sleep(3000);
    }

    /** Clicks the item once it is enabled, without waiting for the dialog it may open to close. */
    static void press(final AbstractButton item) throws Exception {
        for (int i = 0; i < 600 && !item.isEnabled(); i++) {
            Thread.sleep(100);
        }
        SwingUtilities.invokeLater(() -> item.doClick());
    }

    /**
     * The component of that name (or a button or label showing that text) and kind (the list and
     * its button: that shows), waited for.
     */
    static Component await(String name, Class type) throws Exception {
        for (int i = 0; i < 900; i++) {
            final Component[] found = new Component[1];
            SwingUtilities.invokeAndWait(() -> {
                for (Window window : Window.getWindows()) {
                    if (found[0] == null && window.isShowing()) {
                        found[0] = find(window, name, type);
                    }
                }
            });
            if (found[0] != null) {
                return found[0];
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no " + name + "; " + exceptions);
    }

    private static Component find(Component c, String name, Class type) {
        boolean named = name.equals(c.getName()) || c instanceof AbstractButton && c.isShowing() && name.equals(((AbstractButton) c).getText())
                || c instanceof JLabel && c.isShowing() && name.equals(((JLabel) c).getText());
        if (named && type.isInstance(c) && (c.isShowing() || !name.startsWith("list") && !name.startsWith("add"))) {
            return c;
        }
        Component[] children = c instanceof JMenu ? ((JMenu) c).getMenuComponents()
                : c instanceof Container ? ((Container) c).getComponents() : new Component[0];
        for (Component child : children) {
            Component found = find(child, name, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The table's column of that title, or -1. */
    static int column(JTable table, String title) {
        for (int column = 0; column < table.getColumnCount(); column++) {
            if (title.equals(table.getColumnName(column))) {
                return column;
            }
        }
        return -1;
    }

    /** The showing table that has a column of that title. */
    static JTable tableWith(Component[] components, String title) {
        for (Component c : components) {
            if (c instanceof JTable && c.isShowing() && column((JTable) c, title) >= 0) {
                return (JTable) c;
            }
            JTable found = c instanceof Container ? tableWith(((Container) c).getComponents(), title) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
