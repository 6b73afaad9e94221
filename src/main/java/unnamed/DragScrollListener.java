/*
 * Mouse handler that turns a left-button drag into scroll steps and wheel turns into zooms,
 * sending both to a ScrollTarget. mousePressed stores the drag's start point, mouseDragged
 * converts pixel movement into steps using the ScaleModel's scale, and mouseReleased clears the
 * point, which ends the drag.
 */
package unnamed;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.JComponent;

import wmt.common.gui.utilities.ScaleModel;

final class DragScrollListener implements MouseListener, MouseMotionListener, MouseWheelListener {
    private ScaleModel model;
    private JComponent component;
    private ScrollTarget adjuster;
    private Point lastPoint = null;

    public DragScrollListener(ScaleModel model, JComponent component, ScrollTarget adjuster) {
        this.model = model;
        this.component = component;
        this.adjuster = adjuster;
    }

    public final void mousePressed(MouseEvent e) {
        // Focus is requested even when the press is already consumed or the component is disabled.
        component.requestFocusInWindow();
        if (!e.isConsumed()) {
            if (component.isEnabled()) {
                // dragging only starts from the top 12 pixels of the component
                if (e.getButton() == 1
                        && model.getPadding() > 1
                        && e.getPoint().y <= 12) {
                    lastPoint = e.getPoint();
                    e.consume();
                }
            }
        }
    }

    public final void mouseClicked(MouseEvent e) {
    }

    public final void mouseEntered(MouseEvent e) {
    }

    public final void mouseExited(MouseEvent e) {
    }

    public final void mouseReleased(MouseEvent e) {
        lastPoint = null;
    }

    public final void mouseDragged(MouseEvent e) {
        if (lastPoint != null) {
            Point lastCoord = lastPoint;
            float pixelArea = model.getScale();

            // Example: with scale 2, a move from x 100 to x 95 gives round(2.5) = 3 steps, and
            // lastPoint.x then drops by 6 to 94, so the half step left over carries into the next
            // drag event. lastCoord is the stored point itself, so this update persists between
            // events.
            int x = Math.round((lastCoord.x - e.getX()) / pixelArea);
            adjuster.scrollBy(x);

            lastCoord.x -= x * pixelArea;
        }
    }

    public final void mouseMoved(MouseEvent e) {
    }

    public final void mouseWheelMoved(MouseWheelEvent e) {
        // One notch forward (rotation 1) passes 1 - 0.9 = 0.1, and one notch back passes 1 -
        // 1/0.9, about -0.111.
        adjuster.zoomAt(e.getX(), 1.0F - (float) Math.pow(0.9f, e.getWheelRotation()));
    }
}
