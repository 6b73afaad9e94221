package wmt.radiodist.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.Assume;
import org.junit.Test;

import terminal.ObjectStore;
import terminal.StandIn;
import unnamed.LoginDialog;
import unnamed.Strings;
import wmt.common.gui.views.PluginConfigView;

/**
 * RadioWMT as a user runs it, on a display (.ci/run starts Xvfb): started by its main, connected to
 * the stand-in from its connect dialog (ConfigurationViewsTest.connect()), then its views opened from its menus, as the program joins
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
        ConfigurationViewsTest.connect();
        // Once connected and started, the main frame has its menus; each item opens its view.
        for (String view : new String[] { "ConfEditPlugins", "ConfEditInformation", "ConfEditProtection",
                "ConfEditNetworking", "ConfAlarmActions", "ConfEditTime", "ConfSecureManagement",
                "DiagTerminalSummary", "DiagSystemControls", "DiagHistory", "DiagPerformanceMonitor",
                "DiagProblemsActiveAlarms", "DiagParts", "DiagSecurity",
                "eventBrowser", "DiagSoftwareReset", "InstLicensing", "AsBuiltReport" }) {
            final AbstractButton item = (AbstractButton) await(view + "MenuItem");
            SwingUtilities.invokeAndWait(() -> item.doClick());
            Thread.sleep(2000);
            SwingUtilities.invokeAndWait(() -> { });
            assertTrue(view + ": " + errors, errors.isEmpty());
            if (view.equals("ConfSecureManagement")) {
                signInAtThePrompt();
            }
            if (view.equals("ConfEditPlugins")) {
                assertNotNull("the configuration view is not shown", find(PluginConfigView.class));
            }
            for (String[] content : CONTENT) {
                if (content[0].equals(view)) {
                    awaitShown(view, content);
                }
            }
        }

        // As-built report: Save fetches the terminal's report and writes it to the file chosen.
        final File report = File.createTempFile("asbuilt", ".csv");
        report.delete();
        SwingUtilities.invokeLater(() -> ((AbstractButton) find("_saveReportButton", null)).doClick());
        final JFileChooser chooser = (JFileChooser) await(JFileChooser.class);
        SwingUtilities.invokeAndWait(() -> {
            chooser.setSelectedFile(report);
            chooser.approveSelection();
        });
        for (int i = 0; i < 100 && report.length() == 0; i++) {
            Thread.sleep(100);
        }
        assertTrue("the as-built report is not written", report.length() > 0);
        report.delete();

        // A value changed in the terminal shows in the summary after File > Refresh all.
        SwingUtilities.invokeAndWait(() -> ((AbstractButton) find("DiagTerminalSummaryMenuItem", null)).doClick());
        awaitShown("DiagTerminalSummary", new String[] { "", "INU-5" });
        StandIn.set(1, 1, "MODEL_NUMBER", ObjectStore.octets("INU-7".getBytes()));
        SwingUtilities.invokeAndWait(() -> ((AbstractButton) find("FileRefreshAllMenuItem", null)).doClick());
        awaitShown("Refresh all", new String[] { "", "INU-7" });
        assertTrue(errors.toString() + ConfigurationViewsTest.exceptions, errors.isEmpty() && ConfigurationViewsTest.exceptions.isEmpty());
    }

    /** A view and the texts it shows of what the stand-in holds (stubs/terminal/terminal.txt). */
    private static final String[][] CONTENT = {
        { "DiagTerminalSummary", "NCC", "INU-5", "0.0.0", "1 " + Strings.DAY_UNIT.format() },
        { "DiagProblemsActiveAlarms", "Tributary input signal lost" },
        { "DiagParts", "STANDIN101" },
        { "DiagSecurity", "NCC", "Slot 1" },
        { "eventBrowser", "Temperature high" },
        { "DiagSoftwareReset", "NCC", "Slot 3" },
        { "AsBuiltReport", Strings.asBuiltReport.format(), Strings.helpdeskPackage.format() } };

    /**
     * Secure management, in the stand-in's secure mode, asks for the credentials of a user with the
     * Crypto role: a wrong password keeps the prompt, the stand-in's admin closes it.
     */
    private static void signInAtThePrompt() throws Exception {
        final Window prompt = (Window) await(LoginDialog.class);
        final JPasswordField password = (JPasswordField) find(prompt, null, JPasswordField.class);
        SwingUtilities.invokeAndWait(() -> {
            ((JTextField) find(prompt, null, JTextField.class)).setText("admin");
            password.setText("wrong1234");
            password.postActionEvent();
        });
        assertTrue("a wrong password closed the prompt", prompt.isShowing());
        SwingUtilities.invokeAndWait(() -> {
            password.setText("admin123");
            password.postActionEvent();
        });
        assertFalse("the prompt refused admin", prompt.isShowing());
    }

    /** Waits up to 30 s until the main window shows every text after the first (the view's name). */
    private static void awaitShown(String view, String[] texts) throws Exception {
        final StringBuffer shown = new StringBuffer();
        boolean all = false;
        for (int i = 0; i < 300 && !all; i++) {
            Thread.sleep(100);
            shown.setLength(0);
            SwingUtilities.invokeAndWait(() -> {
                for (Window window : Window.getWindows()) {
                    if (window.isShowing()) {
                        collectText(window, shown);
                    }
                }
            });
            all = true;
            for (int j = 1; j < texts.length; j++) {
                all &= shown.indexOf(texts[j]) >= 0;
            }
        }
        assertTrue(view + " does not show its content: " + shown, all);
    }

    /** The texts the showing components paint: labels, text, and the rendered rows of trees, tables and lists. */
    private static void collectText(Component c, StringBuffer out) {
        if (!c.isShowing()) {
            return;
        }
        if (c instanceof JLabel) {
            out.append(((JLabel) c).getText()).append('|');
        } else if (c instanceof JTextComponent) {
            JTextComponent text = (JTextComponent) c;
            try {
                out.append(text.getDocument().getText(0, text.getDocument().getLength())).append('|');
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        } else if (c instanceof JTree) {
            JTree tree = (JTree) c;
            for (int row = 0; row < tree.getRowCount(); row++) {
                out.append(tree.getPathForRow(row).getLastPathComponent()).append('|');
            }
        } else if (c instanceof JTable) {
            JTable table = (JTable) c;
            for (int row = 0; row < table.getRowCount(); row++) {
                for (int column = 0; column < table.getColumnCount(); column++) {
                    collectRendered(table.prepareRenderer(table.getCellRenderer(row, column), row, column), out);
                }
            }
        } else if (c instanceof JList) {
            JList list = (JList) c;
            for (int i = 0; i < list.getModel().getSize(); i++) {
                collectRendered(list.getCellRenderer().getListCellRendererComponent(list,
                        list.getModel().getElementAt(i), i, false, false), out);
            }
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                collectText(child, out);
            }
        }
    }

    /** The labels of a renderer's component, which is not showing itself. */
    private static void collectRendered(Component c, StringBuffer out) {
        if (c instanceof JLabel) {
            out.append(((JLabel) c).getText()).append('|');
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                collectRendered(child, out);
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

    /** The showing component of that type, waited for up to 30 s. */
    private static Component await(Class type) throws Exception {
        for (int i = 0; i < 300; i++) {
            Component found = find(type);
            if (found != null) {
                return found;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no " + type.getName() + "; errors: " + errors);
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
