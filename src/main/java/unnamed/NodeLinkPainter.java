package unnamed;

import java.awt.Graphics2D;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Paints the available connectors with the default style and a connector
 * line to the mouse position.
 */
final class NodeLinkPainter implements LayoutPainter {

  /** Paints the available connectors with the default style.
   */
  public final void paint(JPanel board, Graphics2D  g, Point mouse, 
          ConnectorPanel[] kd, 
          List links) {
    // Collects the connectors that are free, meaning neither occupied nor disabled.
    List available = new ArrayList();
    
    // Build up a list of all the things which are drop targets right new. This
    // route is over constrained and it should be written for simplicity in
    // mind, not speed.
    for (ConnectorPanel connectorPanel : kd) {
      boolean isAvail = connectorPanel.isActive();
      if (isAvail) {
        available.add(connectorPanel);
      }
    }
    // Only the free connectors are handed to the default style, so taken or disabled ports are not
    // drawn as targets.
    GraphicsOverlay.defaultStyle.paint(board, g, mouse,
            (ConnectorPanel[]) available.toArray(
                    new ConnectorPanel[0]), 
            links);
    g.setColor(ConnectorRenderer.pickColor(1, board));
    ConnectorPanel kd0 = GraphicsOverlay.findFirst(kd, g, board, mouse);
    // The line to the mouse is drawn only while a mouse position exists.
    if (mouse != null) {
      ConnectorRenderer.drawConnectorTo(board, g, kd0, mouse);
    }
  }

  /** {@inheritDoc}  */
  public final void setItems(ConnectorPanel[] kd) {
    // Needs at least six connectors; indexes 4 and 5 are always made visible.
    kd[4].setPanelVisible(true);
    kd[5].setPanelVisible(true);
  }
}
