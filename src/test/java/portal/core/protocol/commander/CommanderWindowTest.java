package portal.core.protocol.commander;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

import terminal.StandIn;

/**
 * The Commander's window as a user runs it, on a display (.ci/run starts Xvfb), on its first start
 * (no stored address): the launcher's main, a host typed in (the object list loads once focus
 * leaves it), context and instance typed in, the buttons; the answers show in its output.
 */
public class CommanderWindowTest {

    private final List fields = new ArrayList();
    private final List buttons = new ArrayList();
    private final List objectFields = new ArrayList();
    private final JTextPane[] output = new JTextPane[1];

    @Test
    public void getsSetsAndWalksFromTheWindowOnItsFirstStart() throws Exception {
        Assume.assumeFalse("no display", GraphicsEnvironment.isHeadless());
        // A first start: no stored preferences, so no stored address.
        System.setProperty("java.util.prefs.userRoot", Files.createTempDirectory("prefs").toString());
        StandIn.start();
        SwingUtilities.invokeAndWait(() -> ProtocolCommanderLauncher.main(new String[0]));
        SwingUtilities.invokeAndWait(() -> {
            for (Frame frame : Frame.getFrames()) {
                if (frame.isShowing()) {
                    collect(frame);
                }
            }
            // The form's fields in their order: host, context, instance, value.
            JTextField host = (JTextField) fields.get(0);
            host.setText("127.0.0.1");
            for (FocusListener listener : host.getFocusListeners()) {
                listener.focusLost(new FocusEvent(host, FocusEvent.FOCUS_LOST));
            }
            ((JTextField) fields.get(1)).setText("terminal");
            ((JTextField) fields.get(2)).setText("0");
            click("Get");
        });
        await("> HR_SYSTEM_UPTIME 0 ");

        // An IP address object: its dotted text set, then read back.
        SwingUtilities.invokeAndWait(() -> {
            choose("IPV4_ADDRESS");
            ((JTextField) fields.get(3)).setText("10.0.0.5");
            click("Set");
        });
        await("Result 1 objects");
        SwingUtilities.invokeAndWait(() -> {
            click("Clear output");
            click("Get");
        });
        await("> IPV4_ADDRESS 0 (4) : 0a000005");

        // NGet next walks on from the instance and ends at the table's end (code 33).
        SwingUtilities.invokeAndWait(() -> click("NGet next"));
        String text = await("objectsError 33");
        Thread.sleep(1000);
        assertFalse(text, output[0].getText().contains("Connection Lost"));
    }

    private String await(String expected) throws Exception {
        String text = "";
        for (int i = 0; i < 100 && !text.contains(expected); i++) {
            Thread.sleep(100);
            text = output[0].getText();
        }
        assertTrue(text, text.contains(expected));
        return text;
    }

    private void click(String label) {
        for (Object button : buttons) {
            if (((AbstractButton) button).getText().equals(label)) {
                ((AbstractButton) button).doClick();
            }
        }
    }

    /** Types the name into the object selector and takes the match, as a user does. */
    private void choose(String name) {
        JTextField display = (JTextField) objectFields.get(0);
        for (char c : (name + "\n").toCharArray()) {
            display.dispatchEvent(new KeyEvent(display, KeyEvent.KEY_PRESSED, 0, 0,
                    c == '\n' ? KeyEvent.VK_ENTER : KeyEvent.VK_UNDEFINED, c));
        }
    }

    private void collect(Component c) {
        if (c instanceof JTextField && ((JTextField) c).isEditable()) {
            fields.add(c);
        } else if (c instanceof JTextField) {
            objectFields.add(c);
        } else if (c instanceof AbstractButton) {
            buttons.add(c);
        } else if (c instanceof JTextPane) {
            output[0] = (JTextPane) c;
        }
        if (c instanceof Container && !(c instanceof JTextField)) {
            for (Component child : ((Container) c).getComponents()) {
                collect(child);
            }
        }
    }
}
