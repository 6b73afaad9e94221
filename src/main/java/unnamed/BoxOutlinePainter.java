/*
 * Layout painter that draws two connector triangles in two colors, one through dots 0, 1 and 4 and
 * one through dots 3, 1 and 5, so dot 1 is a shared corner.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.Point;
import java.util.List;

import javax.swing.JPanel;

/** 
 * Paints two triangles of connector lines, each in its own color.
 *
 */
final class BoxOutlinePainter implements LayoutPainter {
    
    public void paint(final JPanel c, final Graphics2D g, 
            final Point dims, 
            final ConnectorPanel[] dots, final List samples) {

        g.setColor(ConnectorRenderer.pickColor(0, c));

        ConnectorRenderer.drawConnector(c, g, dots[0], dots[4]);
        ConnectorRenderer.drawConnector(c, g, dots[0], dots[1]);
        ConnectorRenderer.drawConnector(c, g, dots[1], dots[4]);
        
        // Color index 1 is picked before the second triangle so the two triangles can be told
        // apart.
        g.setColor(ConnectorRenderer.pickColor(1, c));

        ConnectorRenderer.drawConnector(c, g, dots[3], dots[5]);
        ConnectorRenderer.drawConnector(c, g, dots[3], dots[1]);
        ConnectorRenderer.drawConnector(c, g, dots[1], dots[5]);
        
    }

    /**
     * Dots 4 and 5 are made visible because the triangles end on them; dot 1 also shows its icon,
     * and disable(false) is called on dot 2.
     */
    public void setItems(final ConnectorPanel[] dots) {
        dots[4].setPanelVisible(true);
        dots[5].setPanelVisible(true);
        dots[1].setIconVisible(true);
        dots[2].disable(false);
    }
}
