/*
 * Draws a value band with an average line on a plot, and builds a text call-out for one chosen
 * sample. The first series gives the lower edge of the band, the third series the upper edge, and
 * the second series the line and the colours. setData supplies the samples. setScaleModel supplies
 * the horizontal mapping, and drawForeground uses it whenever data is present. setMinimum and
 * setMaximum fix the vertical value range that toY maps onto the component height. getMinimum and
 * getMaximum instead compute bounds from the data itself.
 */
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

    public final void setMinimum(double value) {
        min = value;
    }

    public final void setMaximum(double value) {
        max = value;
    }

    /**
     * Folds each first-series value in [start, end) through CostGrid.nanSafeMin, starting from
     * NaN. It yields NaN when there is no data or the range is empty.
     */
    public final double getMinimum() {
        if (data == null) {
            return Double.NaN;
        } else {
            double lowest = Double.NaN;
            for (int l = data.getStart(); l < data.getEnd(); l++) {
                double value = firstSeries.getPrimary().valueAt(data, l);
                lowest = CostGrid.nanSafeMin(lowest, value);
            }

            return lowest;
        }
    }

    /**
     * Works like getMinimum, but folds the third series through CostGrid.nanSafeMax.
     */
    public final double getMaximum() {
        if (data == null) {
            return Double.NaN;
        } else {
            double highest = Double.NaN;
            for (int i = data.getStart(); i < data.getEnd(); i++) {
                double value = thirdSeries.getPrimary().valueAt(data, i);
                highest = CostGrid.nanSafeMax(highest, value);
            }

            return highest;
        }
    }

    public final void setData(DataSeries data) {
        this.data = data;
    }

    /**
     * Builds a call-out only while the stored index lies in [start, end). The text reads "low TO
     * high  AVERAGE average" and is anchored at the sample's x and the average's y.
     */
    public final CallOut layoutCallOut(Dimension size) {
        if (!(data != null && index >= data.getStart() && index < data.getEnd())) {
            return null;
        }

        double average = secondSeries.getPrimary().valueAt(data, index);
        double low = firstSeries.getPrimary().valueAt(data, index);
        double high = thirdSeries.getPrimary().valueAt(data, index);
        int x = toX((float) index);
        int y = toY(size, average);
        StringBuffer text = new StringBuffer();
        text.append(firstSeries.getPrimaryView().formatWithUnit(low));
        text.append((new StringBuffer()).append(" ").append(Strings.TO.format(new String[0]))
                .append(" ").toString());
        text.append(thirdSeries.getPrimaryView().formatWithUnit(high));
        text.append((new StringBuffer()).append("  ").append(Strings.AVERAGE.format(new String[0])).append(" ").toString());
        text.append(secondSeries.getPrimaryView().format(average));
        return new CallOut(x, y, new ChartStyle(Strings.VALUE_RANGE.format(new String[0]),
                secondSeries.getHeader().getColor()), text.toString());
    }

    /**
     * Maps min to the bottom row (height - 1) and max to row 0, with linear scaling between them.
     * For example, with height 25, min 0 and max 100, a value of 50 gives round(24 - 50 * 24 /
     * 100) = 12. A NaN value goes to height, one row below the drawable area.
     */
    private int toY(Dimension size, double value) {
        if (Double.isNaN(value)) {
            return size.height;
        } else {
            return (int) Math.round((double) (size.height - 1)
                    - ((value - min) * (double) (size.height - 1)) / (max - min));
        }
    }

    /**
     * Asks the scale for the pixel at sample + 0.5. Sample 3 is therefore placed at
     * valueToPixel(3.5) rather than at its left boundary.
     */
    private int toX(float sample) {
        return scale.valueToPixel(sample + 0.5F);
    }

    /**
     * Stores the sample index that layoutCallOut describes.
     */
    public final void setPadding(int sampleIndex) {
        index = sampleIndex;
    }

    public final Dimension getMinimumSize() {
        return new Dimension(0, 24);
    }

    public final Dimension getPreferredSize() {
        return new Dimension(0, 24);
    }

    public final void drawBackground(Graphics2D graphics2D, Dimension size) {
    }

    public final void drawForeground(Graphics2D graphics2D, Dimension size) {
        if (data == null || !scale.isScaled())
            return;
        graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Rectangle clip = graphics2D.getClipBounds();
        // Converts the clip to a sample range, widened one sample to the left and clamped to the
        // data. For example, with data [0, 100) and a clip mapping to samples 10 to 40, first is 9
        // and last is 40.
        int first = Math.max(data.getStart(), scale.pixelToValue(clip.x) - 1);
        int last = Math.min(data.getEnd() - 1, Math.max(0, scale.pixelToValue(clip.x + clip.width)));
        // When fewer than two samples are visible, nothing is drawn.
        if (last <= first)
            return;
        List lower = new ArrayList();
        List upper = new ArrayList();
        graphics2D.setColor(secondSeries.getHeader().getHighlightColor());
        for (int l = first; l <= last; l++) {
            double low = firstSeries.getPrimary().valueAt(data, l);
            double high = thirdSeries.getPrimary().valueAt(data, l);
            // A NaN edge ends the current band segment. The points gathered so far are filled as
            // one polygon, and buildArea empties both lists for the next segment.
            if (Double.isNaN(low) || Double.isNaN(high)) {
                if (!lower.isEmpty() || !upper.isEmpty()) {
                    Shape band = buildArea(lower, upper);
                    graphics2D.fill(band);
                }
                continue;
            }
            int x = toX(l);
            lower.add(new Point(x, toY(size, low)));
            upper.add(new Point(x, toY(size, high)));
        }

        if (!lower.isEmpty() || !upper.isEmpty()) {
            Shape band = buildArea(lower, upper);
            graphics2D.fill(band);
        }
        graphics2D.setColor(secondSeries.getHeader().getColor());
        ArrayList linePoints = new ArrayList();
        // A NaN average draws the line gathered so far and then starts a new one, so the line
        // breaks across gaps instead of bridging them.
        for (int sample = first; sample <= last; sample++) {
            double value = secondSeries.getPrimary().valueAt(data, sample);
            if (Double.isNaN(value)) {
                GeneralPath path = buildPath(linePoints);
                graphics2D.draw(path);
                linePoints.clear();
                continue;
            }
            int x = toX((float) sample);
            int y = toY(size, value);
            linePoints.add(new Point(x, y));
        }

        GeneralPath path = buildPath(linePoints);
        graphics2D.draw(path);
        // Resets antialiasing, because the Graphics2D is shared with the other painters.
        graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);
    }

    /**
     * Forms a closed outline by walking the lower points left to right and then the reversed upper
     * points back. It modifies and then clears both argument lists, and drawForeground relies on
     * that to reuse them.
     */
    private Shape buildArea(List<Point> lowerPoints, List<Point> upperPoints) {
        ArrayList lowerCopy = new ArrayList();
        lowerCopy.addAll(lowerPoints);
        Collections.reverse(upperPoints);
        lowerPoints.addAll(upperPoints);
        GeneralPath path = buildPath(lowerPoints);
        path.closePath();
        lowerPoints.clear();
        upperPoints.clear();
        return path;
    }

    /**
     * Starts at the first point with moveTo and joins each later point with lineTo. An empty list
     * gives an empty path.
     */
    private static GeneralPath buildPath(List<Point> points) {
        GeneralPath path = new GeneralPath();
        for (Point point : points) {
            if (path.getCurrentPoint() == null) {
                path.moveTo(point.x, point.y);
            } else {
                path.lineTo(point.x, point.y);
            }
        }

        return path;
    }

    public final void drawOverlay(Graphics2D graphics2D, Dimension size) {
    }

    /**
     * Series that supply the band's lower edge.
     */
    private ViewBundle firstSeries;
    /**
     * Series that supplies the line values and the band, line and call-out colours.
     */
    private ViewBundle secondSeries;
    /**
     * Series that supplies the band's upper edge.
     */
    private ViewBundle thirdSeries;
    private ScaleModel scale;
    /**
     * Vertical range used by toY. It is set from outside and is independent of the data-derived
     * getMinimum and getMaximum.
     */
    private double min;
    private double max;
    private DataSeries data;
    private int index;
}
