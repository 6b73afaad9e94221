/*
 * Marks a half-open sample range on a plot. It fills a rectangle and outlines it with a thick
 * stroke, with a triangular arrow at each edge pointing outward. The range starts empty. setRange
 * replaces it and tells every registered listener when it changes. drawForeground converts the
 * range through the scale model, so setScaleModel must come before any drawing. The remaining
 * PlotRenderer methods do nothing or return zero or empty values.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import wmt.common.components.PlotRenderer;
import wmt.common.gui.utilities.ScaleModel;
import wmt.common.gui.views.CallOut;
import wmt.common.gui.views.HalfOpenRange;
import wmt.common.gui.views.ResultListener;

public final class RangeMarkerPainter implements PlotRenderer {
    public RangeMarkerPainter(Color tone1, Color tone2) {
        listeners = new ArrayList();
        range = HalfOpenRange.EMPTY;
        visible = true;
        fillColor = tone1;
        strokeColor = tone2;
    }

    public final void setRange(HalfOpenRange half) {
        // When both colours are null, new ranges are ignored. The range then stays EMPTY and
        // listeners are never called.
        if (fillColor == null && strokeColor == null) return;

        // An equal range triggers no callbacks. The field is assigned before notifying, so a
        // listener calling getRange sees the new value.
        if (!half.equals(range)) {
            range = half;
            RangeMarkerPainter thread = this;
            for (ResultListener resultListener1 : (List<ResultListener>) listeners) {

                resultListener1.onResult(thread.range);
            }
        }
    }

    public final void drawForeground(Graphics2D graphics2D, Dimension dimension) {
        // Draws nothing while hidden, before the scale is ready, or for an empty range.
        if (!visible || !scale.isScaled() || !range.isNonEmpty()) {
            return;
        }

        int min = this.scale.valueToPixel((float) range.getStart());
        int max = scale.valueToPixel((float) range.getEnd());
        if (fillColor != null) {
            graphics2D.setColor(fillColor);
            graphics2D.fillRect(min, 0, max - min, dimension.height);
        }
        if (strokeColor != null) {
            graphics2D.setColor(strokeColor);
            graphics2D.setStroke(new BasicStroke(2.0f));
            // Uses height - 1 so the bottom edge of the outline stays inside the component.
            graphics2D.drawRect(min, 0, max - min, dimension.height - 1);
            graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            // Sizes the arrows from the height: height / 30, kept between 5 and 9. At height 200
            // this gives 6 and a half-height of round(3.996) = 4. At height 90 it gives 5 and a
            // half-height of 3.
            int axisSize = Math.min(9, Math.max(5, dimension.height / 30));
            int halfSize = Math.round(0.666f * axisSize);
            // A negative length makes the left arrow point left. Both arrows sit at the vertical
            // middle.
            drawArrow(graphics2D, min, dimension.height / 2, -axisSize, halfSize);
            drawArrow(graphics2D, max, dimension.height / 2, axisSize, halfSize);
            // Resets antialiasing and the stroke, because the Graphics2D is shared with the other
            // painters.
            graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);
            graphics2D.setStroke(new BasicStroke());
        }
    }

    /**
     * Fills a triangle whose vertical base runs at x = i from j - l to j + l, with its tip at (i +
     * k, j).
     */
    private static void drawArrow(Graphics2D graphics2D, int i, int j, int k, int l) {
        graphics2D.fill(new Polygon(new int[]{i, i + k, i}, new int[]{j - l, j, j + l}, 3));
    }

    public final HalfOpenRange getRange() {
        return range;
    }

    public final void addListener(ResultListener resultListener) {
        listeners.add(resultListener);
    }

    public final void setData(DataSeries dataSeries) {
    }

    public final void setMinimum(double d) {
    }

    public final void setMaximum(double d) {
    }

    public final CallOut layoutCallOut(Dimension dimension) {
        return null;
    }

    public final void setScaleModel(ScaleModel scaleModel) {
        scale = scaleModel;
    }

    public final void setPadding(int i) {
    }

    public final double getMinimum() {
        return 0.0D;
    }

    public final double getMaximum() {
        return 0.0D;
    }

    public final void drawBackground(Graphics2D graphics2D, Dimension dimension) {
    }

    public final void drawOverlay(Graphics2D graphics2D, Dimension dimension) {
    }

    public final Dimension getMinimumSize() {
        return new Dimension();
    }

    public final Dimension getPreferredSize() {
        return new Dimension();
    }

    public final void setVisible(boolean flag) {
        visible = flag;
    }

    private final Color fillColor;
    private final Color strokeColor;
    private final List listeners;
    private ScaleModel scale;
    private HalfOpenRange range;
    private boolean visible;
}
