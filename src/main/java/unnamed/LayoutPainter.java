package unnamed;

import java.awt.Graphics2D;
import java.awt.Point;
import java.util.List;

import javax.swing.JPanel;

/**
 * Draws connector panels; setItems replaces the array that paint is given.
 */
public interface LayoutPainter {
  /**
   * Paints the connector panels onto the given panel.
   */
  void paint(JPanel parent, Graphics2D graphics2D, Point offset, ConnectorPanel[] items, List roots);

  void setItems(ConnectorPanel[] items);
}
