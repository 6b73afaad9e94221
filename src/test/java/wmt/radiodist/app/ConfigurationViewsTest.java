package wmt.radiodist.app;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

import terminal.Instances;
import terminal.ObjectStore;
import terminal.StandIn;

/**
 * Configuration views as a user opens them (the approach of RadioWmtTest): Software management,
 * Circuits and Diagnostics › Circuit loopbacks open with no exception logged, and an alarm action
 * added in Alarm actions and, in Time, an SNTP server typed into a new row of the server list are
 * held by the terminal after Commit all.
 */
public class ConfigurationViewsTest {

    /** The lines the program logs that tell of an exception. */
    private static final List exceptions = Collections.synchronizedList(new ArrayList());

    @Test
    public void viewsOpenCleanlyAndATypedServerIsCommitted() throws Exception {
        Assume.assumeFalse("no display", GraphicsEnvironment.isHeadless());
        ConfigurationViewsTest.class.getClassLoader().setDefaultAssertionStatus(false);
        System.setOut(new PrintStream(new ExceptionWatch(System.out), true));
        System.setErr(new PrintStream(new ExceptionWatch(System.err), true));
        ObjectStore store = StandIn.start();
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
        for (String view : new String[] { "ConfSoftwareManagement", "ConfEditCircuits", "DiagCircuitLoopbacks" }) {
            click((AbstractButton) await(view + "MenuItem", AbstractButton.class));
            assertTrue(view + ": " + exceptions, exceptions.isEmpty());
        }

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
        byte[] action = ObjectStore.octets(new byte[] { 0, 0, 0, 0, 0, 0, 0, 3 });
        assertTrue("the alarm action is not held", Arrays.equals(action, StandIn.get(1, 3, "EVENT_ACTION_IDENTITY")));
        assertTrue(exceptions.toString(), exceptions.isEmpty());
    }

    /** Passes the program's output on and notes each line that tells of an exception. */
    private static final class ExceptionWatch extends OutputStream {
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

    /** Clicks the item once it is enabled (the screen's loading has ended). */
    private static void click(final AbstractButton item) throws Exception {
        for (int i = 0; i < 600 && !item.isEnabled(); i++) {
            Thread.sleep(100);
        }
        SwingUtilities.invokeAndWait(() -> item.doClick());
        Thread.sleep(3000);
    }

    /**
     * The component of that name (or a button showing that text) and kind (the list and its button:
     * that shows), waited for.
     */
    private static Component await(String name, Class type) throws Exception {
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
        boolean named = name.equals(c.getName()) || c instanceof AbstractButton && c.isShowing() && name.equals(((AbstractButton) c).getText());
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
}
