package wmt.radiodist.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

import terminal.StandIn;
import wmt.common.gui.views.PluginConfigView;

/**
 * RadioWMT as a user runs it, on a display (.ci/run starts Xvfb): started by its main, connected to
 * the stand-in from its connect dialog, then its views opened from its menus, as the program joins
 * them (menu action, screen event, GUI manager, view factory).
 */
public class RadioWmtTest {

    private static final List errors = Collections.synchronizedList(new ArrayList());

    @Test
    public void connectsAndOpensItsViewsFromTheMenus() throws Exception {
        Assume.assumeFalse("no display", GraphicsEnvironment.isHeadless());
        // As the program runs (README: java without -ea): its classes load after this line.
        RadioWmtTest.class.getClassLoader().setDefaultAssertionStatus(false);
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            errors.add(error);
            error.printStackTrace();
        });
        StandIn.start();
        wmt.common.app.AppPrefs.getNode().put("FinderAddress", "127.0.0.1");
        Thread program = new Thread(() -> {
            try {
                RadioWmtBuilder.main(new String[0]);
            } catch (Exception e) {
                errors.add(e);
            }
        });
        program.setDaemon(true);
        program.start();
        final JTextField address = (JTextField) await("IpAddressCombo");
        final AbstractButton connect = (AbstractButton) await("ConnectButton");
        SwingUtilities.invokeAndWait(() -> {
            address.setText("127.0.0.1");
            connect.doClick();
        });
        // Once connected and started, the main frame has its menus; each item opens its view.
        for (String view : new String[] { "ConfEditPlugins", "ConfEditInformation", "ConfEditProtection",
                "ConfEditNetworking", "ConfAlarmActions", "ConfEditTime", "ConfSecureManagement",
                "DiagTerminalSummary", "DiagSystemControls", "DiagHistory", "DiagPerformanceMonitor",
                "DiagProblemsActiveAlarms", "DiagParts", "DiagSecurity",
                "DiagSoftwareReset", "InstLicensing", "AsBuiltReport" }) {
            final AbstractButton item = (AbstractButton) await(view + "MenuItem");
            SwingUtilities.invokeAndWait(() -> item.doClick());
            Thread.sleep(2000);
            SwingUtilities.invokeAndWait(() -> { });
            assertTrue(view + ": " + errors, errors.isEmpty());
            if (view.equals("ConfEditPlugins")) {
                assertNotNull("the configuration view is not shown", find(PluginConfigView.class));
            }
        }
    }

    /** The showing component of that name, waited for up to 90 s. */
    private static Component await(String name) throws Exception {
        for (int i = 0; i < 900; i++) {
            final Component[] found = new Component[1];
            SwingUtilities.invokeAndWait(() -> found[0] = find(name, null));
            if (found[0] != null) {
                return found[0];
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no " + name + "; errors: " + errors);
    }

    private static Component find(Class type) throws Exception {
        final Component[] found = new Component[1];
        SwingUtilities.invokeAndWait(() -> found[0] = find(null, type));
        return found[0];
    }

    private static Component find(String name, Class type) {
        for (Window window : Window.getWindows()) {
            Component c = window.isShowing() ? find(window, name, type) : null;
            if (c != null) {
                return c;
            }
        }
        return null;
    }

    /** Depth first, into menus too (their items are not children of the menu bar's menus). */
    private static Component find(Component c, String name, Class type) {
        if (name != null ? name.equals(c.getName()) : type.isInstance(c) && c.isShowing()) {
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
