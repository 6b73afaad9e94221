package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/** 
 * Panel that lets the owning GraphicsOverlay paint on top of it after the
 * normal painting.
 * 
 */
final class PaintHookPanel extends JPanel {
    private GraphicsOverlay owner;
    /**
     * Create a PaintHookPanel that is connected to
     * the GraphicsOverlay parent.
     * 
     * @param parent the owning pane
     */
    PaintHookPanel(final GraphicsOverlay parent) {
        super();
        this.owner = parent;
    }

    /**
     * Paint the control and then update the overlay.
     * @param g the graphics context for the surface
     */
    public void paint(final Graphics g) {
        super.paint(g);
        // This runs after super.paint, so the overlay is drawn above the children and borders.
        this.owner.paintOverlay(
                (Graphics2D) g);
    }
}
