package wmt.radiodist.app;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.Test;

import unnamed.Strings;

/**
 * Diagnostics › Software reset as a user runs it (the helpers of ConfigurationViewsTest): slot 3's
 * DAC chosen, Reset and the dialog's Reset reset the module on the terminal, and the dialog ends
 * with the program's message that the terminal confirmed it.
 */
public class SoftwareResetTest {

    @Test
    public void resetOfSlot3EndsConfirmed() throws Exception {
        ConfigurationViewsTest.startStandIn();
        ConfigurationViewsTest.connect();
        ConfigurationViewsTest.click((AbstractButton) ConfigurationViewsTest.await("DiagSoftwareResetMenuItem", AbstractButton.class));
        // The list: the NCC and the DACs of slots 1 to 3; slot 3's row chosen.
        final JTable list = (JTable) await(null, JTable.class, null);
        for (int i = 0; i < 300 && list.getRowCount() < 4; i++) {
            Thread.sleep(100);
        }
        SwingUtilities.invokeAndWait(() -> list.setRowSelectionInterval(3, 3));
        // The dialog is modal: its Reset is clicked while it shows.
        final AbstractButton reset = (AbstractButton) ConfigurationViewsTest.await("Reset", AbstractButton.class);
        for (int i = 0; i < 300 && !reset.isEnabled(); i++) {
            Thread.sleep(100);
        }
        SwingUtilities.invokeLater(() -> reset.doClick());
        await(JDialog.class, JLabel.class, "Module Slot 3");
        ((AbstractButton) await(JDialog.class, AbstractButton.class, Strings.RESET_BUTTON.text())).doClick();
        await(JDialog.class, JTextComponent.class, Strings.EXPORT_CONFIRMED_STATUS.format(new String[0]));
        assertTrue(ConfigurationViewsTest.exceptions.toString(), ConfigurationViewsTest.exceptions.isEmpty());
    }

    /**
     * The showing component of that kind (in a window of that kind, if given) whose text starts
     * with the text (any text if null), waited for up to 90 s.
     */
    private static Component await(final Class window, final Class type, final String text) throws Exception {
        for (int i = 0; i < 900; i++) {
            final Component[] found = new Component[1];
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    if (found[0] == null && w.isShowing() && (window == null || window.isInstance(w))) {
                        found[0] = find(w, type, text);
                    }
                }
            });
            if (found[0] != null) {
                return found[0];
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no " + text + "; " + ConfigurationViewsTest.exceptions);
    }

    private static Component find(Component c, Class type, String text) {
        String shown = c instanceof AbstractButton ? ((AbstractButton) c).getText()
                : c instanceof JTextComponent ? ((JTextComponent) c).getText()
                : c instanceof JLabel ? ((JLabel) c).getText() : null;
        if (c.isShowing() && type.isInstance(c) && (text == null || shown != null && shown.startsWith(text))) {
            return c;
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                Component found = find(child, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
