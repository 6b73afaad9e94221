/*
 * Draws a small transparent Swing handle in the gap between two components, as a filled and
 * outlined polygon. The factories pick the shape: start handles get DIAMOND and end handles get
 * ARROW, and each sets the colours and tooltip. While the handle is displayable, a
 * RelayoutListener is registered on both components. placeHandle uses the shape to choose which
 * gap to fill and sizes the handle from both components' rectangles, measured in the handle's
 * grandparent.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.JPanel;

public final class ConnectorHandle extends JPanel {

  /**
   * Besides picking the polygon, placeHandle compares this by identity to pick the gap
   * orientation.
   */
  ShapeFactory side;
  JComponent firstComponent;
  JComponent secondComponent;
  /**
   * Added to the computed position in placeHandle.
   */
  Point offset;
  private Color outlineColor;
  private final RelayoutListener relayout;

  /**
   * A null host yields a null component.
   */
  private static JComponent resolveComponent(ViewHost host) {
    if (host == null) {
      return null;
    } else {
      return host.getComponent();
    }
  }

  /**
   * The diamond is placed horizontally, from the first component's right edge to the second's left
   * edge.
   */
  public static ConnectorHandle createLinkHandle(ViewHost first, ViewHost second, Point offset, Color outline, Color foreground, String tooltip) {
    return createStartHandle(resolveComponent(first), resolveComponent(second), offset, outline, foreground, tooltip);
  }

  public static ConnectorHandle createStartHandle(JComponent first, JComponent second, Point offset, Color outline, Color foreground, String tooltip) {
    ConnectorHandle handle;
    (handle = new ConnectorHandle(ShapeFactory.DIAMOND, first, second, offset)).setForeground(foreground);
    handle.setOutlineColor(outline);
    handle.setToolTipText(tooltip);
    return handle;
  }

  /**
   * The arrow is placed horizontally, from the second component's right edge to the first's left
   * edge.
   */
  public static ConnectorHandle createEndLinkHandle(ViewHost first, ViewHost second, Point offset, Color outline, Color foreground, String tooltip) {
    return createEndHandle(resolveComponent(first), resolveComponent(second), offset, outline, foreground, tooltip);
  }

  public static ConnectorHandle createEndHandle(JComponent first, JComponent second, Point offset, Color outline, Color foreground, String tooltip) {
    ConnectorHandle handle;
    (handle = new ConnectorHandle(ShapeFactory.ARROW, first, second, offset)).setForeground(foreground);
    handle.setOutlineColor(outline);
    handle.setToolTipText(tooltip);
    return handle;
  }

  public ConnectorHandle(ShapeFactory shape, ViewHost first, ViewHost second, Point offset) {
    this(shape, resolveComponent(first), resolveComponent(second), offset);
  }

  private ConnectorHandle(ShapeFactory side, JComponent firstComponent, JComponent secondComponent, Point offset) {
    this.side = side;
    this.firstComponent = firstComponent;
    this.secondComponent = secondComponent;
    this.offset = offset;
    // Not opaque, so only the polygon covers what lies behind the handle.
    setOpaque(false);
    this.relayout = new RelayoutListener(this);
  }

  /**
   * Listeners are added when the handle becomes displayable and removed in removeNotify, so a
   * removed handle stops reacting to the components.
   */
  public void addNotify() {
    super.addNotify();
    firstComponent.addComponentListener(relayout);
    secondComponent.addComponentListener(relayout);
  }

  public void removeNotify() {
    firstComponent.removeComponentListener(relayout);
    secondComponent.removeComponentListener(relayout);
    super.removeNotify();
  }

  /**
   * A disabled handle paints nothing beyond the transparent panel. The polygon is built 2 pixels
   * smaller than the bounds and shifted by half the size, e.g. a 40x10 handle gets a 38x8 polygon
   * translated by (20,5), which leaves room for the outline.
   */
  public final void paint(Graphics graphics) {
    super.paint(graphics);
    if (isEnabled()) {
      java.awt.Graphics2D graphics2d;
      (graphics2d = (java.awt.Graphics2D)graphics).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      java.awt.Polygon polygon = side.createPolygon((getBounds()).width - 2, (getBounds()).height - 2);
      polygon.translate(getBounds().width / 2, getBounds().height / 2);
      graphics2d.setColor(getForeground());
      graphics2d.fill(polygon);
      graphics2d.setColor(outlineColor);
      graphics2d.draw(polygon);
    }
  }

  public final void setOutlineColor(Color color) {
    outlineColor = color;
  }

  /**
   * Adds up the locations along the parent chain until parent is reached, giving the component's
   * rectangle in parent's coordinates; e.g. a component at (5,5) in a panel at (100,20) inside
   * parent starts at (105,25).
   */
  static Rectangle boundsWithin(Component component, Container parent) {
    Dimension dimensions = component.getSize();
    Point point = new Point();
    Component current = component;
    do {
      if (current == parent) {
        break;
      }
      Point position = current.getLocation();
      point.x += position.x;
      point.y += position.y;
      current = current.getParent();
    } while (true);

    return new Rectangle(point, dimensions);
  }

  // Places the 10 pixel thick handle in the gap between the two components.
  static void placeHandle(ConnectorHandle handle) {
    // Both component rectangles are measured relative to the handle's grandparent.
    Container parent = handle.getParent().getParent();
    Rectangle first = boundsWithin(handle.firstComponent, parent);
    Rectangle second = boundsWithin(handle.secondComponent, parent);
    // Vertical handle running from the second component's bottom to the first's top, centred in
    // their horizontal overlap. Example: first at x 0 width 100 and second at x 20 width 100 give
    // left 20 and overlap 80, so x is 20 + 35 = 55 plus the offset.
    if (handle.side == ShapeFactory.ROUNDED) {
      int left = Math.max(first.x, second.x);
      int overlap = Math.min(first.x + first.width, second.x + second.width) - left;
      int top = second.y + second.height;
      int height = first.y - top;
      handle.setBounds(new Rectangle(left + handle.offset.x + (overlap - 10) / 2, top + handle.offset.y, 10, height));
      return;
    }
    // The same vertical placement with the roles swapped: the handle runs from the first
    // component's bottom to the second's top.
    if (handle.side == ShapeFactory.PLAIN) {
      int left = Math.max(first.x, second.x);
      int overlap = Math.min(first.x + first.width, second.x + second.width) - left;
      int top = first.y + first.height;
      int height = second.y - top;
      handle.setBounds(new Rectangle(left + handle.offset.x + (overlap - 10) / 2, top + handle.offset.y, 10, height));
      return;
    }
    // Horizontal handle, centred vertically in the range where the two components' heights
    // overlap.
    if (handle.side == ShapeFactory.DIAMOND) {
      int left = first.x + first.width;
      int width = second.x - left;
      int top = Math.max(first.y, second.y);
      int overlap = Math.min(first.y + first.height, second.y + second.height) - top;
      handle.setBounds(new Rectangle(left + handle.offset.x, top + handle.offset.y + (overlap - 10) / 2, width, 10));
      return;
    }
    if (handle.side == ShapeFactory.ARROW) {
      int left = second.x + second.width;
      int width = first.x - left;
      int top = Math.max(first.y, second.y);
      int overlap = Math.min(first.y + first.height, second.y + second.height) - top;
      handle.setBounds(new Rectangle(left + handle.offset.x, top + handle.offset.y + (overlap - 10) / 2, width, 10));
    }
  }
}
