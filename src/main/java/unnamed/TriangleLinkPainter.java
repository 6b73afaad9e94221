/*
 * Draws a fixed pattern of links between connectors 0, 1, 3 and 4, in two colors from
 * ConnectorRenderer.pickColor. setItems shows panels 4 and 5, shows the icon on connector 1 and
 * calls disable(false) on connector 2. Both methods index the array directly, so it needs at least
 * six connectors.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.Point;
import java.util.List;

import javax.swing.JPanel;

/**
 * Layout that connects a fixed set of connectors as a series of triangles.
 */
final class TriangleLinkPainter implements LayoutPainter {

  public final void paint(JPanel board, Graphics2D  g, Point mouse, 
      ConnectorPanel[] kd, 
      List links) {
    g.setColor(ConnectorRenderer.pickColor(0, board));
    ConnectorRenderer.drawConnector(board, g, kd[0], kd[4]);
    ConnectorRenderer.drawConnector(board, g, kd[0], kd[1]);
    // The 1-4 link is drawn twice: here with offset -1 in the first color, then below with offset
    // 1 in the second.
    ConnectorRenderer.drawConnectorOffset(board, g, kd[1],
            kd[4], -1);
    g.setColor(ConnectorRenderer.pickColor(1, board));
    ConnectorRenderer.drawConnectorOffset(board, g, kd[1],
            kd[4], 1);
    ConnectorRenderer.drawConnector(board, g, kd[3],
            kd[4]);
    ConnectorRenderer.drawConnector(board, g, kd[3], kd[1]);
  }

  /** {@inheritDoc}  */
  public final void setItems(ConnectorPanel[] kd) {
    kd[4].setPanelVisible(true);
    kd[5].setPanelVisible(true);
    kd[1].setIconVisible(true);
    kd[2].disable(false);
  }
}
