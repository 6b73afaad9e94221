package wmt.radiodist.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import terminal.Instances;
import terminal.ObjectStore;

/**
 * Commit all as a user does it: RadioWMT started by its main and connected from its connect dialog
 * (ConfigurationViewsTest.connect()), Configuration › Edit plugins and then Information opened from
 * their menu, keys pressed in its read-only third field (nothing logged as an exception), a value typed into its
 * first field and left with Tab, File › Commit all; the stand-in then holds the value in the terminal's active
 * context, and the view still shows it after File › Refresh all.
 */
public class CommitAllTest {

    @Test
    public void aTypedValueIsCommittedToTheTerminal() throws Exception {
        ObjectStore store = ConfigurationViewsTest.startStandIn();
        ConfigurationViewsTest.connect();
        // As a user waits for the start screen: its loading ends when Refresh all is enabled.
        enabled((AbstractButton) await("FileRefreshAllMenuItem"));
        // Edit plugins (its module's feature not licensed) ends its loading too, as the screens after it do.
        click((AbstractButton) await("ConfEditPluginsMenuItem"));
        enabled((AbstractButton) await("FileRefreshAllMenuItem"));
        click((AbstractButton) await("ConfEditInformationMenuItem"));
        final JLabel label = (JLabel) await("First field");
        final Component field = label.getLabelFor();

        // Keys in the read-only third field apply nothing (nothing is logged as an exception).
        Robot robot = new Robot();
        robot.setAutoDelay(30);
        type(robot, ((JLabel) await("Third field")).getLabelFor(), new int[] { KeyEvent.VK_CONTROL, KeyEvent.VK_A, KeyEvent.VK_ENTER });

        // Typed on the keyboard: a click into the field, the text, then Tab.
        type(robot, field, new int[] { KeyEvent.VK_A, KeyEvent.VK_L, KeyEvent.VK_P, KeyEvent.VK_H, KeyEvent.VK_A,
                KeyEvent.VK_7, KeyEvent.VK_TAB });
        click((AbstractButton) await("FileCommitAllMenuItem"));

        // Held by the terminal in the active context that the program and the Commander read.
        byte[] held = ObjectStore.octets("alpha7".getBytes());
        int id = Integer.parseInt(store.getDefinition("FIRST_FIELD_OBJECT").toString().split(" ")[0]);
        for (int i = 0; i < 300 && !Arrays.equals(held, store.get(1, Instances.ofInt(0), id)); i++) {
            Thread.sleep(100);
        }
        assertTrue(new String(store.get(1, Instances.ofInt(0), id)), Arrays.equals(held, store.get(1, Instances.ofInt(0), id)));

        click((AbstractButton) await("FileRefreshAllMenuItem"));
        final String[] shown = new String[1];
        for (int i = 0; i < 100 && !"alpha7".equals(shown[0]); i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> shown[0] = ((JTextField) label.getLabelFor()).getText());
        }
        assertEquals("alpha7", shown[0]);
        assertTrue(ConfigurationViewsTest.exceptions.toString(), ConfigurationViewsTest.exceptions.isEmpty());
    }

    /** A click into the field, then each key pressed and released. */
    private static void type(Robot robot, Component field, int[] keys) {
        Point at = field.getLocationOnScreen();
        robot.mouseMove(at.x + 10, at.y + field.getHeight() / 2);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();
        for (int i = 0; i < keys.length; i++) {
            robot.keyPress(keys[i]);
            robot.keyRelease(keys[i]);
        }
        robot.waitForIdle();
    }

    /** Clicks the menu item once it is enabled (the screen's loading has ended). */
    private static void click(AbstractButton item) throws Exception {
        enabled(item);
        ConfigurationViewsTest.click(item);
    }

    private static void enabled(AbstractButton item) throws Exception {
        for (int i = 0; i < 600 && !item.isEnabled(); i++) {
            Thread.sleep(100);
        }
        assertTrue(item.getName() + " stays disabled", item.isEnabled());
    }

    /** The component of that name, or the showing label of that text. */
    private static Component await(String name) throws Exception {
        return ConfigurationViewsTest.await(name, Component.class);
    }
}
