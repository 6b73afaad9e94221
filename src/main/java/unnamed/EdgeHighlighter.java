/*
 * Layout painter that draws, in color 0, a connector to dot 4 from each of dots 0 to 3 whose model
 * is enabled, and makes dots 4 and 5 visible.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.Point;
import java.util.List;

import javax.swing.JPanel;

/** 
 * Paints a line from each enabled dot of the first four to dot 4.
 *
 */
final class EdgeHighlighter implements LayoutPainter {

    public void paint(final JPanel c, final Graphics2D g, 
            final Point dims, 
            final ConnectorPanel[] dots, final List samples) {

        g.setColor(ConnectorRenderer.pickColor(0, c));
        
        // Only the first four dots are tested, so paint needs at least five dots and setItems
        // needs six.
        for (int i = 0; i < 4; i++) {
            if ((dots[i].getModel()).isEnabled()) {
                ConnectorRenderer.drawConnector(c, g, dots[i], 
                        dots[4]);
            }
        }
    }

    public void setItems(final ConnectorPanel[] dots) {
    
        dots[4].setPanelVisible(true);
        dots[5].setPanelVisible(true);
    }
}
