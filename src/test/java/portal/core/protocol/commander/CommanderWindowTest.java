package portal.core.protocol.commander;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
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
 * The Commander's window as a user runs it, on a display (.ci/run starts Xvfb): the launcher's
 * main, a host, context and instance typed in, the Get button; the answer shows in its output.
 */
public class CommanderWindowTest {

    @Test
    public void getsAnObjectFromTheWindow() throws Exception {
        Assume.assumeFalse("no display", GraphicsEnvironment.isHeadless());
        StandIn.start();
        SwingUtilities.invokeAndWait(() -> ProtocolCommanderLauncher.main(new String[0]));
        final List fields = new ArrayList();
        final List buttons = new ArrayList();
        final JTextPane[] output = new JTextPane[1];
        SwingUtilities.invokeAndWait(() -> {
            for (Frame frame : Frame.getFrames()) {
                if (frame.isShowing()) {
                    collect(frame, fields, buttons, output);
                }
            }
            // The form's fields in their order: host, context, (object,) instance, value.
            ((JTextField) fields.get(0)).setText("127.0.0.1");
            ((JTextField) fields.get(1)).setText("terminal");
            ((JTextField) fields.get(fields.size() - 2)).setText("0");
            for (Object button : buttons) {
                if (((AbstractButton) button).getText().equals("Get")) {
                    ((AbstractButton) button).doClick();
                }
            }
        });
        String text = "";
        for (int i = 0; i < 100 && !text.contains("> HR_SYSTEM_UPTIME 0 "); i++) {
            Thread.sleep(100);
            text = output[0].getText();
        }
        assertTrue(text, text.contains("> HR_SYSTEM_UPTIME 0 "));
    }

    private static void collect(Component c, List fields, List buttons, JTextPane[] output) {
        if (c instanceof JTextField && ((JTextField) c).isEditable()) {
            fields.add(c);
        } else if (c instanceof AbstractButton) {
            buttons.add(c);
        } else if (c instanceof JTextPane) {
            output[0] = (JTextPane) c;
        }
        if (c instanceof Container && !(c instanceof JTextField)) {
            for (Component child : ((Container) c).getComponents()) {
                collect(child, fields, buttons, output);
            }
        }
    }
}
