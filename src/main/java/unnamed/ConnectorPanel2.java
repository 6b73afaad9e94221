/*
 * Panel that, after painting its children, overlays a connector from the hover tracker's point to
 * its anchor, plus a count label when the tracker holds items. The tracker supplies press state,
 * point, anchor and count on each paint.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public final class ConnectorPanel2 extends JPanel
{
    private final HoverTracker tracker;
    /**
     * Null until setRouteListener runs, and paint draws no connector while it is null; it tells
     * which half of the list the anchor lies in.
     */
    private ItemListPanel routeListener;
    
    
    
    
    public ConnectorPanel2(final LayoutManager layout, final HoverTracker tracker) {
        super(layout);
        this.tracker = tracker;
    }
    
    public final void setRouteListener(final ItemListPanel routeListener) {
        this.routeListener = routeListener;
    }
    
    public final void paint(final Graphics graphics) {
        super.paint(graphics);
        // Strokes and antialiasing need Graphics2D; other graphics get only the normal child
        // painting.
        if (!(graphics instanceof Graphics2D)) {
            return;
        }
        if (this.routeListener == null) {
            return;
        }
        final boolean hasCount = this.tracker.getCount() > 0;
        final int count = this.tracker.getCount();
        final Point point = this.tracker.getPoint();
        final Point anchor = this.tracker.getAnchor();
        if (point == null || anchor == null) {
            return;
        }
        final Graphics2D graphics2D = (Graphics2D)graphics;
        graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // A pressed drag is drawn with a 2.5 stroke, and otherwise a thin 0.5 line is used.
        if (this.tracker.isPressed()) {
            if (hasCount) {
                graphics2D.setStroke(new BasicStroke(2.5f));
            }
            else {
                graphics2D.setStroke(new BasicStroke(2.5f));
            }
        }
        else {
            graphics2D.setStroke(new BasicStroke(0.5f));
        }
        graphics.setColor(Color.DARK_GRAY);
        // When point and anchor coincide, a half circle of radius 5 is drawn: start 270 sweeping
        // 180 bulges right when the anchor is in the list's left half, start 90 bulges left.
        if (this.tracker.isPressed() && this.tracker.getPoint().equals(anchor)) {
            final Point convertPoint = SwingUtilities.convertPoint(this, anchor, this.routeListener.getComponent());
            final int startAngle = this.routeListener.isLeftHalf(convertPoint) ? 270 : 90;
            graphics.drawArc(point.x - 5, point.y - 5, 10, 10, startAngle, 180);
        }
        else if (this.tracker.isPressed() && point.x == anchor.x) {
            final Point convertPoint2 = SwingUtilities.convertPoint(this, anchor, this.routeListener.getComponent());
            final int offset = this.routeListener.isLeftHalf(convertPoint2) ? 10 : -10;
            graphics.drawLine(point.x, point.y, point.x + offset, point.y);
            graphics.drawLine(point.x + offset, point.y, anchor.x + offset, anchor.y);
            graphics.drawLine(anchor.x, anchor.y, anchor.x + offset, anchor.y);
        }
        else {
            graphics.drawLine(point.x, point.y, anchor.x, anchor.y);
        }
        // The "+count" label sits two pixels below the anchor; when the point lies left of the
        // anchor the label shifts left by its width plus 2 so it ends at the anchor.
        if (hasCount) {
            int x = anchor.x;
            if (point.x < anchor.x) {
                final Rectangle bounds = graphics.getFontMetrics().getStringBounds("+" + count, graphics).getBounds();
                x -= bounds.width + 2;
            }
            graphics.drawString("+" + count, x, anchor.y + 2);
        }
    }
}
