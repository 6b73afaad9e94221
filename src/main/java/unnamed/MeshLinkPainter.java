package unnamed;

import java.awt.Graphics2D;
import java.awt.Point;
import java.util.List;

import javax.swing.JPanel;

/**
 * Implements a simple mesh style layout where every available port is
 * connected to all the others which are connect points.
 */
final class MeshLinkPainter implements LayoutPainter {

  /** {@inheritDoc}  */
  public final void paint(JPanel board, Graphics2D  g, Point mouse, 
      ConnectorPanel[] kd, List links) {
    // kd0 is taken before the loop so every free connector is also linked to it.
    ConnectorPanel kd0 = GraphicsOverlay.findFirst(kd, g, board, mouse);
    for (int ij = 0; ij < kd.length; ij++) {
      g.setColor(ConnectorRenderer.pickColor(0, board));
      ConnectorPanel kdl = kd[ij];
      boolean isAvail = isAvail(kdl);
      if (isAvail) {
        ConnectorRenderer.drawConnector(board, g, kdl, kd0);
        for (int mn = 0; mn < kd.length; mn++) {
          // Each free pair is drawn from both ends, so each link is painted twice.
          if (mn != ij && isAvail(kd[mn])) {
            ConnectorRenderer.drawConnector(board, g, kdl, kd[mn]);
          }
        }
      }
    }

    // Without a mouse position nothing extra is drawn; with one, the line starts at kd0's end
    // point.
    ConnectorPanel k = kd0;
    // show one sided picture while routing.
    g.setColor(ConnectorRenderer.pickColor(1, board));
    if (mouse != null) {
      Point ctr = ConnectorRenderer.getEndPoint(board, k);
      g.drawLine(ctr.x, ctr.y, mouse.x, mouse.y);
    }
  }

  /** Returns true if this particular connector is suitable for accepting a
   *  link.
   *  @param kspa the connector to check
   *  @return true if its port is neither occupied nor disabled
   */
  private static boolean isAvail(ConnectorPanel kspa) {
    return kspa.isActive();
  }

  /** {@inheritDoc}  */
  public final void setItems(ConnectorPanel[] kd) {
    // Needs at least six connectors; indexes 4 and 5 are always made visible.
    kd[4].setPanelVisible(true);
    kd[5].setPanelVisible(true);
  }
}
