package wmt.radiodist.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

import terminal.StandIn;

/**
 * Configuration › Circuits as a user works it (the approach and helpers of ConfigurationViewsTest):
 * on the stand-in's terminal as it starts (slots 1 and 2 a protected DAC pair, an unprotected DAC in
 * slot 3, and a held circuit of four ports from the pair to slot 3), a drag from the pair to slot 3
 * makes a circuit that the terminal holds after Commit all, its ends past the held circuit's ports.
 */
public class CircuitsViewTest {

    @Test
    public void aDraggedCircuitIsHeldAfterCommitAll() throws Exception {
        ConfigurationViewsTest.startStandIn();
        ConfigurationViewsTest.connect();
        // As a user waits for the start screen: its loading ends when Refresh all is enabled.
        AbstractButton refresh = (AbstractButton) ConfigurationViewsTest.await("FileRefreshAllMenuItem", AbstractButton.class);
        for (int i = 0; i < 600 && !refresh.isEnabled(); i++) {
            Thread.sleep(100);
        }
        ConfigurationViewsTest.click((AbstractButton) ConfigurationViewsTest.await("ConfEditCircuitsMenuItem", AbstractButton.class));
        // As a user waits for the view: the held circuit is counted in its progress bar.
        final JProgressBar[] bar = new JProgressBar[1];
        for (int i = 0; i < 600 && (bar[0] == null || bar[0].getValue() == 0); i++) {
            SwingUtilities.invokeAndWait(() -> bar[0] = progress(Window.getWindows()));
            Thread.sleep(100);
        }
        final JProgressBar progress = bar[0];
        int held = progress.getValue();
        // The window opens where it last stood, moved on at each start (WindowStateStore's offset),
        // so after many starts it may stand off the screen: as a user would, bring it into view.
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(progress).setLocation(0, 0));
        // Each DAC's port box, left to right, once they stand still; the drag goes from the first
        // to the last.
        final List ends = new ArrayList(), before = new ArrayList();
        for (int i = 0; i < 300 && (ends.size() < 2 || !ends.equals(before)); i++) {
            before.clear();
            before.addAll(ends);
            Thread.sleep(300);
            ends.clear();
            SwingUtilities.invokeAndWait(() -> collect(Window.getWindows(), ends));
        }
        Robot robot = new Robot();
        Point from = (Point) ends.get(0), to = (Point) ends.get(ends.size() - 1);
        robot.mouseMove(from.x, from.y);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        for (int i = 1; i <= 8; i++) {
            robot.mouseMove(from.x + (to.x - from.x) * i / 8, to.y);
            Thread.sleep(100);
        }
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        // The new circuit is counted in the progress bar before it is committed.
        for (int i = 0; i < 300 && progress.getValue() == held; i++) {
            Thread.sleep(100);
        }
        ConfigurationViewsTest.click((AbstractButton) ConfigurationViewsTest.await("FileCommitAllMenuItem", AbstractButton.class));
        for (int i = 0; i < 300 && new BigInteger(StandIn.get(1, 0, "TOPOLOGY_SCALAR")).intValue() != 2; i++) {
            Thread.sleep(100);
        }
        assertEquals(ConfigurationViewsTest.exceptions.toString(), 2, new BigInteger(StandIn.get(1, 0, "TOPOLOGY_SCALAR")).intValue());
        assertTrue(new BigInteger(StandIn.get(1, 2, "TOPOLOGY_INDEX")).intValue() > 0);
        assertEquals("prot1", new String(StandIn.get(1, 2, "CONTEXT1_SOURCE")).trim());
        assertEquals("slot3", new String(StandIn.get(1, 2, "CONTEXT2_SOURCE")).trim());
        // Each end starts past the held circuit's four ports.
        assertEquals(5, new BigInteger(StandIn.get(1, 2, "CONTEXT1_VALUE")).intValue());
        assertEquals(5, new BigInteger(StandIn.get(1, 2, "CONTEXT2_VALUE")).intValue());
        // After the commit the editor draws the circuits again, the line running up to slot 3's
        // port box.
        final Rectangle drawn = new Rectangle(), box = new Rectangle();
        for (int i = 0; i < 300 && (box.isEmpty() || drawn.getMaxX() < box.x - 10); i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                drawn.setBounds(0, 0, 0, 0);
                lines(Window.getWindows(), drawn, to, box);
            });
        }
        assertTrue("line ends at " + drawn.getMaxX() + ", slot 3's box at " + box, !box.isEmpty() && drawn.getMaxX() >= box.x - 10);
        // The circuit table under the editor lists the held circuit and the new one.
        final List circuits = new ArrayList();
        for (int i = 0; i < 300 && circuits.size() != 2; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                circuits.clear();
                circuits(Window.getWindows(), circuits);
            });
        }
        assertEquals(circuits.toString(), 2, circuits.size());
        assertTrue(ConfigurationViewsTest.exceptions.toString(), ConfigurationViewsTest.exceptions.isEmpty());
    }

    /**
     * The union, on the screen, of the circuit lines shown in the editor's response layer, and the
     * port box (the panel of a StatusTextPanel) at the point given.
     */
    private static void lines(Component[] components, Rectangle drawn, Point at, Rectangle box) {
        for (Component c : components) {
            if (c.isShowing() && c.getClass().getSimpleName().equals("StatusTextPanel")) {
                Rectangle r = new Rectangle(c.getParent().getLocationOnScreen(), c.getParent().getSize());
                if (r.contains(at)) {
                    box.setBounds(r);
                }
            }
            if (c.isShowing() && c.getParent() != null && c.getParent().getClass().getSimpleName().equals("ResponseLayer")
                    && c.getWidth() > 0) {
                Rectangle r = new Rectangle(c.getLocationOnScreen(), c.getSize());
                if (drawn.isEmpty()) {
                    drawn.setBounds(r);
                } else {
                    drawn.add(r);
                }
            }
            if (c instanceof Container) {
                lines(((Container) c).getComponents(), drawn, at, box);
            }
        }
    }

    /** The ports of each circuit that the circuit table under the editor lists (its connected rows). */
    private static void circuits(Component[] components, List circuits) {
        for (Component c : components) {
            if (c instanceof JTable && c.isShowing()) {
                JTable t = (JTable) c;
                for (int col = 0; col < t.getColumnCount(); col++) {
                    for (int r = 0; t.getColumnName(col).startsWith("Connection") && r < t.getRowCount(); r++) {
                        if (((unnamed.ConnectionInfo) t.getValueAt(r, col)).isConnected()) {
                            circuits.add(t.getValueAt(r, 1));
                        }
                    }
                }
            }
            if (c instanceof Container) {
                circuits(((Container) c).getComponents(), circuits);
            }
        }
    }

    /** The view's progress bar of the circuits' ports, once it shows. */
    private static JProgressBar progress(Component[] components) {
        for (Component c : components) {
            if (c instanceof JProgressBar && c.isShowing() && String.valueOf(((JProgressBar) c).getString()).startsWith("Progress")) {
                return (JProgressBar) c;
            }
            JProgressBar found = c instanceof Container ? progress(((Container) c).getComponents()) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A point of each showing port box (the panel of its StatusTextPanels), left to right: a
     * quarter down, clear of a held circuit's line across its middle.
     */
    private static void collect(Component[] components, List ends) {
        for (Component c : components) {
            if (c.isShowing() && c.getClass().getSimpleName().equals("StatusTextPanel")) {
                Point p = c.getParent().getLocationOnScreen();
                int i = 0;
                while (i < ends.size() && ((Point) ends.get(i)).x < p.x) {
                    i++;
                }
                ends.add(i, new Point(p.x + c.getParent().getWidth() / 2, p.y + c.getParent().getHeight() / 4));
            }
            if (c instanceof Container) {
                collect(((Container) c).getComponents(), ends);
            }
        }
    }
}
