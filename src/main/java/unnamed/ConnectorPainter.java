/*
 * Builds the filled outline of an arrow-shaped connector between two Swing components placed
 * inside a common container. createEditor measures both components with ComponentBounds against
 * the container, picks a routing case from the style flags and the relative positions, and calls
 * one of the path builders. Variants that open to the left or point upward are drawn as rightward
 * or downward paths and then mirrored with an AffineTransform. Every builder takes its sizes from
 * the shared style: gap, offsets, half stroke width and arrow half size.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

import javax.swing.JComponent;

public final class ConnectorPainter implements ComponentEditorFactory {
    private final JComponent startComponent;
    private final JComponent endComponent;
    private final CeCounterOperation style;

    public ConnectorPainter(JComponent startComponent, JComponent endComponent, CeCounterOperation style) {
        this.startComponent = startComponent;
        this.endComponent = endComponent;
        this.style = style;
    }

    /**
     * Returns null unless the given container holds both endpoints. The cases are tried in this
     * order: a locked style gives a side loop, CENTER mode gives a vertical loop or route, then a
     * straight connector if the components are more than 10 px apart horizontally in either
     * direction, and otherwise a curve around the right or the left side.
     */
    public final OutlineStyle createEditor(JComponent component) {
        if (component.isAncestorOf(this.startComponent) && component.isAncestorOf(this.endComponent)) {
            ComponentBounds start = new ComponentBounds(component, this.startComponent);
            ComponentBounds end = new ComponentBounds(component, this.endComponent);
            Shape shape = null;
            if (this.style.isLocked()) {
                // When start lies right of end, the loop drops from below start's center and
                // enters end from its right edge.
                if (start.centerX > end.centerX) {
                    shape = this.buildSideLoop(start.centerX, start.maxY + this.style.startOffset, end.maxX + this.style.startOffset, end.centerY);
                } else {
                    // The transform maps x to pivotX + mirroredX - x, which swaps the two x
                    // values. For example, start.centerX 100, end.minX 200 and startOffset 4 give
                    // mirroredX 196, so x' = 296 - x takes 196 to 100 and 100 to 196, and the tip
                    // lands left of end.
                    float mirroredX = end.minX - this.style.startOffset;
                    float pivotX = start.centerX;
                    // mirror horizontally so the loop opens towards the other side
                    shape = this.buildSideLoop(mirroredX, start.maxY + this.style.startOffset, start.centerX, end.centerY).createTransformedShape(new AffineTransform(-1.0F, 0.0F, 0.0F, 1.0F, pivotX + mirroredX, 0.0F));
                }
            } else if (this.style.getMode() == Alignment.CENTER) {
                // Start is above end and the centers are within 10 px horizontally, so the loop
                // runs from start's center into end's top edge.
                if (start.centerY < end.centerY && Math.abs(start.centerX - end.centerX) < 10) {
                    shape = this.buildLoop(start.centerX, start.centerY, end.centerX, end.minY);
                } else if (start.centerY < end.centerY && start.centerX < end.centerX) {
                    // Start is above and to the left of end, so the loop leaves from start's right
                    // edge.
                    shape = this.buildLoop(start.maxX, start.centerY, end.centerX, end.minY);
                } else {
                    // In the remaining CENTER cases the route ends half of end's width beyond its
                    // right edge.
                    shape = this.buildRoute(start.maxX + this.style.startOffset, start.centerY, end.maxX + end.width / 2, end.centerY);
                }
            } else if (start.maxX < end.minX - 10) {
                // Start ends more than 10 px left of end. An outlined style keeps both ends at
                // start's centerY, which makes the connector horizontal.
                if (this.style.isOutlined()) {
                    shape = this.buildConnector(start.maxX + this.style.startOffset, start.centerY, end.minX - this.style.startOffset, start.centerY);
                } else {
                    shape = this.buildConnector(start.maxX + this.style.startOffset, start.centerY, end.minX - this.style.startOffset, end.centerY);
                }
            } else if (end.maxX < start.minX - 10) {
                // Here x1 > x2, so buildConnector negates its gap and inset and the arrow points
                // left.
                if (this.style.isOutlined()) {
                    shape = this.buildConnector(start.minX - this.style.startOffset, start.centerY, end.maxX + this.style.startOffset, start.centerY);
                } else {
                    shape = this.buildConnector(start.minX - this.style.startOffset, start.centerY, end.maxX + this.style.startOffset, end.centerY);
                }
            } else if (this.style.getMode() == Alignment.RIGHT || this.style.getMode() == Alignment.AUTO && start.minX < component.getWidth() - start.maxX) {
                shape = this.buildRoute(start.maxX + this.style.startOffset, start.centerY, end.maxX + this.style.startOffset, end.centerY);
            } else {
                float startX = start.minX - this.style.startOffset;
                float startY = start.centerY;
                float endX = end.minX - this.style.startOffset;
                float endY = end.centerY;
                // route on the left side: build the right-side curve and mirror it
                if (endY > startY) {
                    // Mapping x to startX + endX - x swaps startX and endX, so a curve built from
                    // endX to startX ends up running from startX to endX.
                    shape = this.buildCurve(endX, startY, startX, endY).createTransformedShape(new AffineTransform(-1.0F, 0.0F, 0.0F, 1.0F, startX + endX, 0.0F));
                } else {
                    // Both axes are mirrored, so start and end swap in x and in y. This lets
                    // buildCurve, whose bulge grows with a downward height, also serve upward
                    // routes.
                    shape = this.buildCurve(endX, endY, startX, startY).createTransformedShape(new AffineTransform(-1.0F, 0.0F, 0.0F, -1.0F, startX + endX, startY + endY));
                }
            }

            Shape outline = shape;
            return new OutlineStyle(outline, new BasicStroke(2.0F), this.style.getColor(), component.getBackground());
        } else {
            return null;
        }
    }

    /**
     * The ordering value is taken straight from the style's alignment.
     */
    public final int getOrder() {
        return this.style.getAlignment();
    }

    /**
     * Traces the upper edge as a cubic from the start to the arrow base, then the arrowhead, then
     * the lower edge back. halfWidth places the control points at mid-span, which gives an S-bend
     * when y1 and y2 differ. arrowWidth and inset take the sign of the direction so the head
     * always faces x2.
     */
    private Shape buildConnector(float x1, float y1, float x2, float y2) {
        float halfWidth = (x2 - x1) / 2.0F;
        float arrowWidth = x1 < x2 ? this.style.gap : -this.style.gap;
        float inset = x1 < x2 ? this.style.endOffset : -this.style.endOffset;
        int yPad = 0;
        int xShift = 0;
        // A shadowed style widens the band by 1 px above and below. It shifts x by 1 px, and the
        // shift is reversed when the line rises (y1 > y2).
        if (this.style.isShadowed()) {
            yPad = 1;
            xShift = 1;
            if (y1 > y2) {
                xShift = -1;
            }
        }

        float curveHeight = this.style.halfStrokeWidth;
        GeneralPath path;
        (path = new GeneralPath()).moveTo(x1 + inset - xShift, y1 - curveHeight - yPad);
        path.curveTo(x1 + inset + halfWidth + xShift, y1 - curveHeight - yPad, x2 - halfWidth - arrowWidth + xShift, y2 - curveHeight - yPad, x2 - arrowWidth + xShift, y2 - yPad);
        path.lineTo(x2 - arrowWidth - xShift, y2 - this.style.halfSize + yPad);
        // Without this point the head has no tip, and the two base corners are joined directly.
        if (this.style.enabled) {
            path.lineTo(x2, y2);
        }

        path.lineTo(x2 - arrowWidth - xShift, y2 + this.style.halfSize + yPad);
        path.lineTo(x2 - arrowWidth - xShift, y2 + curveHeight + yPad);
        path.curveTo(x2 - halfWidth - arrowWidth - xShift, y2 + curveHeight + yPad, x1 + inset + halfWidth - xShift, y1 + curveHeight + yPad, x1 + inset - xShift, y1 + curveHeight + yPad);
        path.lineTo(x1 + inset - xShift, y1 - curveHeight + yPad);
        return path;
    }

    /**
     * For an upward route the curve is built downward and flipped with y' = y1 + y2 - y. For
     * example, y1 300 and y2 100 give a curve from 100 to 300, which becomes 300 to 100.
     */
    private Shape buildRoute(float x1, float y1, float x2, float y2) {
        if (y2 > y1) {
            return this.buildCurve(x1, y1, x2, y2);
        } else {
            // build the downward curve and flip it vertically
            return this.buildCurve(x1, y2, x2, y1).createTransformedShape(new AffineTransform(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, y1 + y2));
        }
    }

    /**
     * The right-side bulge grows with the vertical distance. Height 60 gives bulge 5 + 40 = 45,
     * startSlope 3 and endSlope 20. The tip sits at x2 with its base gap px to the right, so the
     * head points left.
     */
    private GeneralPath buildCurve(float x1, float y1, float x2, float y2) {
        float height = y2 - y1;
        float bulge = 5.0F + height / 1.5F;
        float startSlope = height / 20.0F;
        float endSlope = height / 3.0F;
        GeneralPath path;
        (path = new GeneralPath()).moveTo(x1 + this.style.endOffset, y1 + this.style.halfStrokeWidth);
        path.curveTo(x1 + this.style.endOffset + bulge - this.style.spread, y1 + this.style.halfStrokeWidth + startSlope, x2 + this.style.endOffset + bulge, y2 - this.style.halfStrokeWidth - endSlope, x2 + this.style.gap, y2 - this.style.halfStrokeWidth);
        path.lineTo(x2 + this.style.gap, y2 - this.style.halfSize);
        if (this.style.enabled) {
            path.lineTo(x2, y2);
        }

        path.lineTo(x2 + this.style.gap, y2 + this.style.halfSize);
        path.lineTo(x2 + this.style.gap, y2 + this.style.halfStrokeWidth);
        path.curveTo(x2 + this.style.gap + bulge, y2 + this.style.halfStrokeWidth - endSlope, x1 + this.style.endOffset + bulge, y1 - this.style.halfStrokeWidth + startSlope, x1 + this.style.endOffset, y1 - this.style.halfStrokeWidth);
        path.lineTo(x1 + this.style.endOffset, y1 + this.style.halfStrokeWidth);
        return path;
    }

    /**
     * Starts and ends at the tip (x2, y2) with the base gap px above it, so the head points down.
     * The two corner curves form a band of width twice halfStrokeWidth out to the start point.
     * This loop always draws the tip, whatever the enabled flag says.
     */
    private Shape buildLoop(float x1, float y1, float x2, float y2) {
        GeneralPath path;
        (path = new GeneralPath()).moveTo(x2, y2);
        path.lineTo(x2 + this.style.halfSize, y2 - this.style.gap);
        curveCornerTo(path, x2 + this.style.halfStrokeWidth, y2 - this.style.gap, x1, y1 - this.style.halfStrokeWidth);
        curveCornerTo(path, x1, y1 + this.style.halfStrokeWidth, x2 - this.style.halfStrokeWidth, y2 - this.style.gap);
        path.lineTo(x2 - this.style.halfSize, y2 - this.style.gap);
        path.lineTo(x2, y2);
        return path;
    }

    // goes to the first point, then bends through the corner of both points to the second one
    private static void curveCornerTo(GeneralPath path, float fromX, float fromY, float toX, float toY) {
        path.lineTo(fromX, fromY);
        // The second control point is the corner with the larger x and the smaller y, so the bend
        // bulges toward the upper right of the box spanned by the two points.
        path.curveTo(fromX, fromY, Math.max(fromX, toX), Math.min(fromY, toY), toX, toY);
    }

    /**
     * The head points left, with the tip at (x2, y2) and the base at x2 + gap. Two wide cubics
     * with fixed control offsets reach down to (x1, y1 + endOffset), forming a band of width twice
     * halfStrokeWidth. The outer edge uses slightly larger offsets than the inner edge.
     */
    private GeneralPath buildSideLoop(float x1, float y1, float x2, float y2) {
        GeneralPath path;
        (path = new GeneralPath()).moveTo(x2, y2);
        path.lineTo(x2 + this.style.gap, y2 + this.style.halfSize);
        float cornerX = x2 + this.style.gap;
        float cornerY = y2 + this.style.halfStrokeWidth;
        float loopX = x1 + this.style.halfStrokeWidth;
        float loopY = y1 + this.style.endOffset;
        path.lineTo(cornerX, cornerY);
        path.curveTo(cornerX + 62.0F, cornerY - 3.0F, loopX - 3.0F, loopY + 62.0F, loopX, loopY);
        float backX = x1 - this.style.halfStrokeWidth;
        float backY = y1 + this.style.endOffset;
        cornerX = x2 + this.style.gap;
        cornerY = y2 - this.style.halfStrokeWidth;
        path.lineTo(backX, backY);
        path.curveTo(backX - 3.0F, backY + 60.0F, cornerX + 60.0F, cornerY - 3.0F, cornerX, cornerY);
        path.lineTo(x2 + this.style.gap, y2 - this.style.halfSize);
        path.lineTo(x2, y2);
        return path;
    }
}
