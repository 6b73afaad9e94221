package wmt.radiodist.app;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.Test;


/**
 * Diagnostics › Parts as a user works its module chooser (the approach and helpers of
 * ConfigurationViewsTest): picked from the chooser's list, slot 3's DAC, then slot 1's (in the pair),
 * then the NCC each show their own inventory, the chooser opening again for each pick.
 */
public class ModuleChooserTest {

    @Test
    public void theChooserOpensForEachPick() throws Exception {
        ConfigurationViewsTest.startStandIn();
        ConfigurationViewsTest.connect();
        ConfigurationViewsTest.click((AbstractButton) ConfigurationViewsTest.await("DiagPartsMenuItem", AbstractButton.class));
        // As in CircuitsViewTest: the window brought into view for the mouse.
        final unnamed.SwitchablePanel chooser = (unnamed.SwitchablePanel) await(unnamed.SwitchablePanel.class);
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(chooser).setLocation(0, 0));
        pick(chooser, "Title key", "STANDIN103");
        // The list's first DAC row: slot 1's, in the pair.
        pick(chooser, "<html><b>Single</b> DAC</html>", "STANDIN101");
        // The NCC's, held in its own context as the DACs' are.
        pick(chooser, "<html><b>Single</b> NCC</html>", "STANDIN001");
        assertTrue(ConfigurationViewsTest.exceptions.toString(), ConfigurationViewsTest.exceptions.isEmpty());
    }

    /**
     * Opens the chooser with its button, clicks the module whose title it lists, and waits for the
     * view to show the module's Clei code.
     */
    private static void pick(unnamed.SwitchablePanel chooser, String title, String clei) throws Exception {
        ConfigurationViewsTest.click((AbstractButton) chooser.getComponent(1));
        final Component[] item = new Component[1];
        for (int i = 0; i < 100 && item[0] == null; i++) {
            SwingUtilities.invokeAndWait(() -> item[0] = find(Window.getWindows(), title, true));
            Thread.sleep(100);
        }
        assertTrue("the chooser lists no " + title + "; " + ConfigurationViewsTest.exceptions, item[0] != null);
        final Point p = new Point();
        SwingUtilities.invokeAndWait(() -> p.setLocation(item[0].getLocationOnScreen()));
        Robot robot = new Robot();
        robot.mouseMove(p.x + 2, p.y + item[0].getHeight() / 2);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        final Component[] shown = new Component[1];
        for (int i = 0; i < 100 && shown[0] == null; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> shown[0] = find(Window.getWindows(), clei, false));
        }
        assertTrue(title + " picked, no " + clei + " shown; " + ConfigurationViewsTest.exceptions, shown[0] != null);
        // A click beside the list closes the chooser, as a popup menu closes.
        robot.mouseMove(5, SwingUtilities.getWindowAncestor(chooser).getHeight() - 60);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        Thread.sleep(1000);
    }

    /**
     * A showing label of that text in the chooser's list (a popup), or out of it a text pane that
     * holds the text.
     */
    private static Component find(Component[] components, String text, boolean inPopup) {
        for (Component c : components) {
            boolean shows = inPopup ? c instanceof JLabel && text.equals(((JLabel) c).getText())
                    : c instanceof JTextComponent && ((JTextComponent) c).getText().contains(text);
            if (shows && c.isShowing() && (SwingUtilities.getAncestorOfClass(JPopupMenu.class, c) != null) == inPopup) {
                return c;
            }
            Component found = c instanceof Container ? find(((Container) c).getComponents(), text, inPopup) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Component await(Class type) throws Exception {
        final Component[] found = new Component[1];
        for (int i = 0; i < 300 && found[0] == null; i++) {
            SwingUtilities.invokeAndWait(() -> found[0] = first(Window.getWindows(), type));
            Thread.sleep(100);
        }
        assertTrue("no " + type.getSimpleName() + "; " + ConfigurationViewsTest.exceptions, found[0] != null);
        return found[0];
    }

    private static Component first(Component[] components, Class type) {
        for (Component c : components) {
            if (type.isInstance(c) && c.isShowing()) {
                return c;
            }
            Component found = c instanceof Container ? first(((Container) c).getComponents(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
