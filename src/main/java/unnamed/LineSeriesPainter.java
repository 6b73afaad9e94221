/*
 * Draws one data series as a line chart, optionally filled down to the bottom edge. Sample indices
 * become x pixels through the ScaleModel, centred in their slot. Values become y pixels by a
 * linear map from minValue..maxValue onto the component height. drawForeground gathers the visible
 * points into runs that NaN values split apart and passes each run to drawSeries, while
 * drawOverlay and layoutCallOut both mark the point at selectedIndex. The index range runs from
 * indexRange.getEnd() inclusive to indexRange.getStart() exclusive, and drawing needs both setData
 * and setScaleModel to have been called.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;

import wmt.common.components.ChartStyle;
import wmt.common.components.PlotRenderer;
import wmt.common.gui.utilities.ScaleModel;
import wmt.common.gui.views.CallOut;

public final class LineSeriesPainter
    implements PlotRenderer
{

    public LineSeriesPainter(ViewBundle bundle)
    {
        this(bundle, true);
    }

    /**
     * The fill flag only decides whether the area under each run is filled. selectedIndex starts
     * at -1, which isSelectionValid rejects whenever the range begins at zero or later.
     */
    public LineSeriesPainter(ViewBundle bundle, boolean fill)
    {
        selectedIndex = -1;
        model = bundle;
        filled = fill;
    }

    public final void setData(DataSeries series)
    {
        indexRange = series;
    }

    /**
     * Nothing is painted behind the series.
     */
    public final void drawBackground(Graphics2D graphics2d, Dimension dimension)
    {
    }

    public final void drawForeground(Graphics2D graphics2d, Dimension dimension)
    {
        // Nothing is drawn until data is set and the scale has a valid mapping.
        if (indexRange == null)
            return;
        if (!scale.isScaled())
            return;
        // Stroke and antialiasing are set for the whole pass and restored after the last run, so
        // later painters start from the defaults.
        graphics2d.setStroke(new BasicStroke(0.7F));
        graphics2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Rectangle rectangle = graphics2d.getClipBounds();
        // First index to draw is one slot left of the clip's left edge, so the segment entering
        // the clip is drawn, but never before getEnd().
        int i = Math.max(indexRange.getEnd(), scale.pixelToValue(rectangle.x) - 1);
        // Last index to draw is one slot past the clip's right edge, at least 0 and at most
        // getStart() - 1. Example: range 0..100 with a clip over indices 20..30 gives i = 19 and j
        // = 31.
        int j = Math.min(indexRange.getStart() - 1, Math.max(0, scale.pixelToValue(rectangle.x + rectangle.width) + 1));
        // The clip lies wholly outside the data, so there is nothing to draw.
        if (j < i)
            return;
        // Room for every visible point plus the two bottom corners that drawSeries appends, and at
        // least 4 so a one-point run widened to two points still fits. Example: i = 19, j = 31
        // gives 13 points and k = 15.
        int k = Math.max(4, (j - i) + 3);
        int xs[] = new int[k];
        int ys[] = new int[k];
        int l = 0;
        // a missing value ends the current run of points
        for (int index = i; index <= j; index++)
        {
            double d;
            // A NaN value flushes the run gathered so far and starts a new one, leaving a gap in
            // the line.
            if (Double.isNaN(d = valueAt(index)))
            {
                drawSeries(graphics2d, dimension, xs, ys, l, filled, scale, model);
                l = 0;
            } else
            {
                xs[l] = toX(index);
                ys[l] = valueToY(dimension, d);
                l++;
            }
        }

        // Draws the last run, which no NaN has ended.
        drawSeries(graphics2d, dimension, xs, ys, l, filled, scale, model);
        graphics2d.setStroke(new BasicStroke(1.0F));
        graphics2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);
    }

    /**
     * Draws one run of i points held in xs and ys, whose arrays must have two free slots past the
     * points. A highlight colour that is not fully transparent fills the area between the run and
     * the bottom edge when fill is set, and draws the vertical line at the run's right end. The
     * main colour then draws the run itself.
     */
    private static void drawSeries(Graphics2D graphics2d, Dimension dimension, int xs[], int ys[], int i, boolean fill, ScaleModel scale, ViewBundle bundle)
    {
        // An empty run, such as one left by two NaN values in a row, draws nothing.
        if (i == 0)
            return;
        // a single point is widened into a short horizontal segment
        if (i == 1)
        {
            ys[1] = ys[0];
            xs[1] = xs[0];
            // The first point moves left by a tenth of the scale, rounded, so a lone point shows
            // as a short segment. Example: getScale() of 20 shifts it 2 pixels.
            xs[0] -= Math.round(scale.getScale() / 10F);
            i++;
        }
        // With assertions enabled, checks that the two spare slots for the corners exist.
        if (!assertionsDisabled && xs.length < i + 2)
            throw new AssertionError();
        ChartStyle style = bundle.getHeader();
        graphics2d.setStroke(style.getStroke());
        if (style.getHighlightColor().getAlpha() != 0)
        {
            graphics2d.setColor(style.getHighlightColor());
            // Closes the polygon with two corners on the bottom edge, one under the last point and
            // one under the first.
            xs[i] = xs[i - 1];
            ys[i] = dimension.height;
            xs[i + 1] = xs[0];
            ys[i + 1] = dimension.height;
            if (fill)
                graphics2d.fillPolygon(xs, ys, i + 2);
            // Right-hand edge from the last point down to the bottom.
            graphics2d.drawLine(xs[i - 1], ys[i - 1], xs[i], ys[i]);
        }
        if (style.getColor().getAlpha() != 0)
        {
            graphics2d.setColor(style.getColor());
            // Skips zero-length segments where neighbouring points map to the same pixel.
            for (int j = 1; j < i; j++)
                if (xs[j] != xs[j - 1] || ys[j] != ys[j - 1])
                    graphics2d.drawLine(xs[j - 1], ys[j - 1], xs[j], ys[j]);

        }
    }

    /**
     * Marks the selected point with a 3-pixel dot in the series colour, only when data, scale and
     * a selection inside the range are all present.
     */
    public final void drawOverlay(Graphics2D graphics2d, Dimension dimension)
    {
        if (indexRange == null)
            return;
        if (!scale.isScaled())
            return;
        if (!isSelectionValid())
            return;
        int i = toX(selectedIndex);
        int j = indexToY(dimension, selectedIndex);
        graphics2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        graphics2d.setStroke(model.getHeader().getStroke());
        graphics2d.setColor(model.getHeader().getColor());
        Shape shape = graphics2d.getClip();
        Rectangle rectangle = graphics2d.getClipBounds();
        // Keeps the clip's x span but stretches it to a very large vertical band, so the dot is
        // not cut at the top or bottom; the saved clip is restored afterwards.
        graphics2d.setClip(rectangle.x, 0xc0000000, rectangle.width, 0x7fffffff);
        float f = 3F;
        // The +0.5 offsets centre the dot on the pixel at (i, j).
        graphics2d.fill(new Ellipse2D.Float(((float)i - f / 2.0F) + 0.5F, ((float)j - f / 2.0F) + 0.5F, f, f));
        graphics2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);
        graphics2d.setClip(shape);
    }

    public final void setScaleModel(ScaleModel scaleModel)
    {
        scale = scaleModel;
    }

    /**
     * span is recomputed in both setters, so valueToY always uses the current range.
     */
    public final void setMinimum(double d)
    {
        minValue = d;
        span = maxValue - minValue;
    }

    public final void setMaximum(double d)
    {
        maxValue = d;
        span = maxValue - minValue;
    }

    /**
     * Smallest value over the whole data range, not just the visible part, folded with
     * CostGrid.nanSafeMin from a NaN start. Returns NaN when there is no data or the range is
     * empty.
     */
    public final double getMinimum()
    {
        if (indexRange == null)
            return Double.NaN;
        double d = Double.NaN;
        for (int i = indexRange.getEnd(); i < indexRange.getStart(); i++)
        {
            double d1 = valueAt(i);
            d = CostGrid.nanSafeMin(d, d1);
        }

        return d;
    }

    /**
     * Largest value over the whole range, folded with CostGrid.nanSafeMax. Returns NaN when there
     * is no data or the range is empty.
     */
    public final double getMaximum()
    {
        if (indexRange == null)
            return Double.NaN;
        double d = Double.NaN;
        for (int i = indexRange.getEnd(); i < indexRange.getStart(); i++)
        {
            double d1 = valueAt(i);
            d = CostGrid.nanSafeMax(d, d1);
        }

        return d;
    }

    /**
     * Returns null when nothing valid is selected. Otherwise returns a CallOut at the selected
     * point with the header style, the value formatted by the primary view, and the raw value.
     */
    public final CallOut layoutCallOut(Dimension dimension)
    {
        if (!isSelectionValid())
            return null;
        int i = toX(selectedIndex);
        int j = indexToY(dimension, selectedIndex);
        return new CallOut(i, j, model.getHeader(), model.getPrimaryView().format(valueAt(selectedIndex)), valueAt(selectedIndex));
    }

    private boolean isSelectionValid()
    {
        // Valid only inside [getEnd(), getStart()), the same bounds the min and max loops use.
        return indexRange != null && selectedIndex >= indexRange.getEnd() && selectedIndex < indexRange.getStart();
    }

    /**
     * Stores the selected index read by drawOverlay and layoutCallOut.
     */
    public final void setPadding(int i)
    {
        selectedIndex = i;
    }

    private int toX(int i)
    {
        // The +0.5 puts the point in the middle of its index slot instead of at its left edge.
        return scale.valueToPixel((float)i + 0.5F);
    }

    private int indexToY(Dimension dimension, int i)
    {
        return valueToY(dimension, valueAt(i));
    }

    /**
     * Maps minValue to the bottom row (height - 1) and maxValue to row 0, while NaN maps to
     * height, just below the visible rows. Example: height 101, min 0, max 50 and value 25 give
     * 100 - 25 * 100 / 50 = 50.
     */
    private int valueToY(Dimension dimension, double d)
    {
        if (Double.isNaN(d))
            return dimension.height;
        else
            return (int)Math.round((dimension.height - 1) - ((d - minValue) * (double)(dimension.height - 1)) / span);
    }

    /**
     * Values come from the bundle's primary source, read within the current data series.
     */
    private double valueAt(int i)
    {
        return model.getPrimary().valueAt(indexRange, i);
    }

    public final Dimension getMinimumSize()
    {
        return new Dimension(0, 6);
    }

    public final Dimension getPreferredSize()
    {
        return new Dimension(0, 16);
    }

    /**
     * True when assertions are off for this class, set once in the static block.
     */
    private static final boolean assertionsDisabled;
    private final ViewBundle model;
    private ScaleModel scale;
    private double minValue;
    private double maxValue;
    /**
     * Equals maxValue - minValue, kept current by setMinimum and setMaximum.
     */
    private double span;
    private int selectedIndex;
    private DataSeries indexRange;
    private final boolean filled;

    static 
    {
        assertionsDisabled = !(LineSeriesPainter.class).desiredAssertionStatus();
    }
}
