package unnamed;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import wmt.common.components.ChartStyle;
import wmt.common.components.PlotRenderer;
import wmt.common.gui.utilities.ScaleModel;
import wmt.common.gui.views.CallOut;

/**
 * Draws a band between first and third series with the second series as a line over it.
 */
public final class ChartRenderer implements PlotRenderer {
    public ChartRenderer(ViewBundle firstSeries, ViewBundle secondSeries, ViewBundle thirdSeries) {
        data = null;
        index = 0;
        this.firstSeries = firstSeries;
        this.secondSeries = secondSeries;
        this.thirdSeries = thirdSeries;
    }

    public final void setScaleModel(ScaleModel scaleModel) {
        scale = scaleModel;
    }

    public final void setMinimum(double d) {
        min = d;
    }

    public final void setMaximum(double d) {
        max = d;
    }

    /**
     * The minimum comes from the first series only; NaN with no data.
     */
    public final double getMinimum() {
        if (data == null) {
            return Double.NaN;
        } else {
            double d = Double.NaN;
            for (int l = data.getStart(); l < data.getEnd(); l++) {
                double d1 = firstSeries.getPrimary().valueAt(data, l);
                d = CostGrid.nanSafeMin(d, d1);
            }

            return d;
        }
    }

    /**
     * The maximum comes from the third series only.
     */
    public final double getMaximum() {
        if (data == null) {
            return Double.NaN;
        } else {
            double d = Double.NaN;
            for (int i = data.getStart(); i < data.getEnd(); i++) {
                double d1 = thirdSeries.getPrimary().valueAt(data, i);
                d = CostGrid.nanSafeMax(d, d1);
            }

            return d;
        }
    }

    public final void setData(DataSeries data) {
        this.data = data;
    }

    public final CallOut layoutCallOut(Dimension dimension) {
        ChartRenderer thread = this;
        // No tooltip unless the index lies inside the data's start/end range.
        if (!(data != null && thread.index >= thread.data.getStart() && thread.index < thread.data.getEnd())) {
            return null;
        }

        double d = secondSeries.getPrimary().valueAt(data, index);
        double d1 = firstSeries.getPrimary().valueAt(data, index);
        double d2 = thirdSeries.getPrimary().valueAt(data, index);
        int i = toX((float) index);
        int j = toY(dimension, d);
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append(firstSeries.getPrimaryView().formatWithUnit(d1));
        stringbuffer.append((new StringBuffer()).append(" ").append(Strings.TO.format(new String[0]))
                .append(" ").toString());
        stringbuffer.append(thirdSeries.getPrimaryView().formatWithUnit(d2));
        stringbuffer.append((new StringBuffer()).append("  ").append(Strings.AVERAGE.format(new String[0])).append(" ").toString());
        stringbuffer.append(secondSeries.getPrimaryView().format(d));
        return new CallOut(i, j, new ChartStyle(Strings.VALUE_RANGE.format(new String[0]),
                secondSeries.getHeader().getColor()), stringbuffer.toString());
    }

    /**
     * Maps a value onto height-1..0 using min and max; NaN goes to the bottom edge.
     */
    private int toY(Dimension dimension, double d) {
        if (Double.isNaN(d)) {
            return dimension.height;
        } else {
            // Example: height 101, min 0, max 10, value 5 gives y 50; equal min and max divide by
            // zero.
            return (int) Math.round((double) (dimension.height - 1)
                    - ((d - min) * (double) (dimension.height - 1)) / (max - min));
        }
    }

    private int toX(float f) {
        // Adds half a step so points sit at the middle of their slot.
        return scale.valueToPixel(f + 0.5F);
    }

    public final void setPadding(int i) {
        index = i;
    }

    public final Dimension getMinimumSize() {
        return new Dimension(0, 24);
    }

    public final Dimension getPreferredSize() {
        return new Dimension(0, 24);
    }

    public final void drawBackground(Graphics2D graphics2D, Dimension dimension) {
    }

    public final void drawForeground(Graphics2D graphics2D, Dimension dimension) {
        if (data == null || !scale.isScaled())
            return;
        graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Rectangle rectangle = graphics2D.getClipBounds();
        // One extra sample to the left keeps the shape continuous at the clip edge.
        int i = Math.max(data.getStart(), scale.pixelToValue(rectangle.x) - 1);
        int j = Math.min(data.getEnd() - 1, Math.max(0, scale.pixelToValue(rectangle.x + rectangle.width)));
        // Fewer than two samples to draw means nothing is painted.
        if (j <= i)
            return;
        List list = new ArrayList();
        List list1 = new ArrayList();
        graphics2D.setColor(secondSeries.getHeader().getHighlightColor());
        for (int l = i; l <= j; l++) {
            double d = firstSeries.getPrimary().valueAt(data, l);
            double d1 = thirdSeries.getPrimary().valueAt(data, l);
            if (Double.isNaN(d) || Double.isNaN(d1)) {
                // A NaN in either bound ends the current band segment and fills it before
                // continuing.
                if (!list.isEmpty() || !list1.isEmpty()) {
                    Shape shape = buildArea(list, list1);
                    graphics2D.fill(shape);
                }
                continue;
            }
            int k = toX(l);
            list.add(new Point(k, toY(dimension, d)));
            list1.add(new Point(k, toY(dimension, d1)));
        }

        if (!list.isEmpty() || !list1.isEmpty()) {
            Shape shape1 = buildArea(list, list1);
            graphics2D.fill(shape1);
        }
        graphics2D.setColor(secondSeries.getHeader().getColor());
        ArrayList arraylist1 = new ArrayList();
        for (int sample = i; sample <= j; sample++) {
            double d3 = secondSeries.getPrimary().valueAt(data, sample);
            // A NaN breaks the line into separate paths instead of joining across the gap.
            if (Double.isNaN(d3)) {
                GeneralPath path1 = buildPath(arraylist1);
                graphics2D.draw(path1);
                arraylist1.clear();
                continue;
            }
            int j1 = toX((float) sample);
            int k1 = toY(dimension, d3);
            arraylist1.add(new Point(j1, k1));
        }

        GeneralPath path2 = buildPath(arraylist1);
        graphics2D.draw(path2);
        graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);
    }

    /**
     * Joins the lower points with the reversed upper points to form a closed outline.
     */
    private Shape buildArea(List<Point> lowerPoints, List<Point> upperPoints) {
        ArrayList arraylist = new ArrayList();
        arraylist.addAll(lowerPoints);
        // Both lists are changed in place and cleared afterwards, so callers can reuse them for
        // the next segment.
        Collections.reverse(upperPoints);
        lowerPoints.addAll(upperPoints);
        GeneralPath path = buildPath(lowerPoints);
        path.closePath();
        lowerPoints.clear();
        upperPoints.clear();
        return path;
    }

    private static GeneralPath buildPath(List<Point> points) {
        GeneralPath path = new GeneralPath();
        for (Point point : points) {
            // The first point starts the path and later points extend it.
            if (path.getCurrentPoint() == null) {
                path.moveTo(point.x, point.y);
            } else {
                path.lineTo(point.x, point.y);
            }
        }

        return path;
    }

    public final void drawOverlay(Graphics2D graphics2D, Dimension dimension) {
    }

    private ViewBundle firstSeries;
    private ViewBundle secondSeries;
    private ViewBundle thirdSeries;
    private ScaleModel scale;
    private double min;
    private double max;
    private DataSeries data;
    private int index;
}
