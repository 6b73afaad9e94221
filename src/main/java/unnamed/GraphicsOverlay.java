package unnamed;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;

/**
 * Transparent overlay that paints the selection points and connections between
 * connector panels with a selectable painting style.
 */
public final class GraphicsOverlay {

  /**
   * Stroke used for painting.
   */
  static final BasicStroke stroke = new BasicStroke(2.0f);

  /**
   * Default painting style.
   */
  public static final ConnectionPainter defaultStyle = new ConnectionPainter(ElementType.PRIMARY);

  /**
   * These painters are shared across all overlays.
   */
  public static final LayoutPainter plainStyle = new SideSelector();

  public static final LayoutPainter dashedStyle = new EdgeHighlighter();

  static {

    // The result is discarded; only the construction side effect runs.
    new MeshLinkPainter();

  }

  public static final LayoutPainter dottedStyle = new NodeLinkPainter();

  public static final LayoutPainter solidStyle = new TriangleLinkPainter();

  public static final LayoutPainter hiddenStyle = new BoxOutlinePainter();

  /**
   * Panel on which the overlay is painted.
   */
  final JPanel panel = new PaintHookPanel(this);

  /**
   * Graph arc endpoints.
   */
  final ConnectorPanel[] nodes;

  /**
   * The selection; elements are LinkRouter objects.
   */
  final List selection;

  /**
   * Painting engine does the work.
   */
  LayoutPainter renderer = defaultStyle;

  /**
   * @param interfaces not used
   * @param counts the connector panels
   * @param track the selection
   */
  public GraphicsOverlay(final ConnectorPanel interfaces, final ConnectorPanel[] counts, final List track) {

    this.nodes = counts;

    this.selection = track;

    // A transparent, unbuffered panel lets the components underneath show through.
    this.panel.setDoubleBuffered(false);

    this.panel.setOpaque(false);

  }

  /**
   * Set the style for the next paint.
   * <p>
   * @param styleObject style painter
   */
  public final void setStyle(final LayoutPainter styleObject) {

    this.renderer = styleObject;

    // The new painter receives the nodes before the repaint uses it.
    renderer.setItems(nodes);

    this.panel.repaint();

  }

  /**
   * Paint the overlay.
   * <p>
   * @param g graphics to paint on.
   */
  public final void paintOverlay(final Graphics2D g) {

    // The stroke is saved and restored so other painting is unaffected; antialiasing is reset to
    // default, not to its earlier value.
    final Stroke temp = g.getStroke();

    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

    g.setStroke(stroke);

    paintPoints(g);

    final Point pt = getFirstPoint();

    // pt is null when the selection is empty.
    renderer.paint(panel, g, pt, nodes, selection);

    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);

    g.setStroke(temp);

  }

  /**
   * @return the first point in the selection, or null if the selection is empty
   */
  final Point getFirstPoint() {

    if (selection.size() == 0) { return null; }

    return CostGrid.bestCorner(new CostGrid(((LinkRouter) selection.get(0)).getGrid()));

  }

  /**
   * Paint a dot at each point of the selection.
   * <p>
   * @param g graphics object for this drawing
   */
  final void paintPoints(final Graphics2D g) {

    for (final Iterator i = selection.iterator(); i.hasNext();) {

      final LinkRouter pm = (LinkRouter) i.next();

      final CostGrid dirWidget = new CostGrid(pm.getGrid());

      final Point pt = CostGrid.bestCorner(dirWidget);

      if (pt == null) {

        continue;

      }

      final int x = pt.x;

      final int y = pt.y;

      // A 7-pixel dot centered on the point, from 3 pixels before it to 3 after.
      g.fillOval(x - 3, y - 3, 7, 7);

    }

  }

  /**
   * The same as findChannelNode, under the name the routing painters use.
   */
  static ConnectorPanel findFirst(final ConnectorPanel[] candidates, final Graphics2D g, final JPanel target, final Point origin) {

    return findChannelNode(candidates, g, target, origin);

  }

  /**
   * Find the first node whose slot is a channel with channel index 0.
   * @return the node, or null if there is none
   */
  static ConnectorPanel findChannelNode(final ConnectorPanel[] candidates, final Graphics2D g, final JPanel target, final Point origin) {

    // The graphics, panel and origin arguments are not used.
    for (int index = 0; index < candidates.length; index++) {

      final ConnectorPanel candidate = candidates[index];

      final ShelfSlot slot = candidate.getModel().getRoot();

      if (slot.isChannel() && (slot.getChannelIndex() == 0)) { return candidate; }

    }

    return null;

  }

}
