package unnamed;

import java.awt.Graphics2D;
import java.awt.Point;
import java.util.List;

import javax.swing.JPanel;

/**
 * Paints like the default style of the overlay and additionally shows
 * the icon of the second dot.
 * 
 */
final class SideSelector implements LayoutPainter {
    /** 
     * Paint using the default style of the overlay.
     * 
     * @param c the panel that the connection dots draw on
     * @param g the graphics context for the component
     * @param dims the point passed on to the default style
     * @param dots the connection dots being drawn
     * @param samples the list passed on to the default style
     */
    public void paint(final JPanel c, final Graphics2D g, 
            final Point dims, 
            final ConnectorPanel[] dots, final List samples) {
        // Painting is delegated unchanged; only setItems differs from the default style.
        GraphicsOverlay.defaultStyle.paint(c, g, dims, dots, samples);
    }

    /** 
     * Configure the dots so that only the correct fields are visible.
     * 
     * @param dots the dots to configure
     */
    public void setItems(final ConnectorPanel[] dots) {
        GraphicsOverlay.defaultStyle.setItems(dots);
        // The length is checked because the array may hold only one dot.
        if (dots.length > 1) {
            dots[1].setIconVisible(true);
        }
    }
}
