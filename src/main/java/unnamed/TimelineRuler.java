/*
 * Plot layer that draws a time grid and, optionally, value-scale labels over a chart.
 * drawForeground turns the clipped pixel range into sample indices through the scale model and
 * picks a calendar period with at least about 50 pixels between repeats. It then draws vertical
 * lines and date labels wherever a sample falls on that period or on the finer period below it.
 * When a formatter is present, it also draws the upper and lower bound labels and horizontal value
 * lines. setScaleModel must come before drawing; setData, setMinimum and setMaximum supply the
 * series and bounds the drawing reads.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.util.Calendar;

import wmt.common.components.PlotRenderer;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.ScaleModel;
import wmt.common.gui.views.CallOut;
import wmt.common.gui.views.CalendarPeriod;
import wmt.common.gui.views.SiPrefixFormatter;

/**
 * Draws time markings.
 */
public final class TimelineRuler implements PlotRenderer {

    /**
     * Dereferenced at the start of drawForeground, so it must be set through setScaleModel before
     * the first paint.
     */
    private ScaleModel coordinateMapper;
    private final CalendarProvider calendarSource;
    /**
     * May be null, in which case the time grid is skipped and only scale labels are drawn.
     */
    private DataSeries timeModel;

    private final CalendarPeriod rootLevel;
    private final boolean showLabels;
    private final int labelMargin;

    /**
     * Black with alpha 0x40, about 25 percent opacity; LABEL_COLOR uses 0x80, about 50 percent,
     * and TEXT_COLOR uses 0x60, about 38 percent.
     */
    private static final Color LINE_COLOR = new Color(0x40000000, true);
    private static final Color LABEL_COLOR = new Color(0x80000000, true);
    private static final Color TEXT_COLOR = new Color(0x60000000, true);

    private final SiPrefixFormatter formatter;
    /**
     * Recomputed from the current font on every foreground paint.
     */
    private int labelHeight;
    /**
     * Set through setMinimum and setMaximum; they give the printed scale labels and the spacing of
     * the horizontal lines.
     */
    private double lowerBound, upperBound;
    /**
     * Value distance between horizontal lines; 0 turns them off.
     */
    private final int divisions;

    public TimelineRuler(final CalendarPeriod rootLevel, final boolean showLabels, final int labelMargin, final SiPrefixFormatter formatter, final int divisions, final CalendarProvider calendarSource) {
        this.rootLevel = rootLevel;
        this.showLabels = showLabels;
        this.labelMargin = labelMargin;
        this.formatter = formatter;
        this.divisions = divisions;
        this.calendarSource = calendarSource;
    }

    @Override
    public void drawBackground(final Graphics2D g, final Dimension size) {
    }

    @Override
    public void drawForeground(final Graphics2D g, final Dimension size) {
        // Until the mapper has a scale, pixel and value conversions are skipped and nothing is
        // drawn.
        if (!coordinateMapper.isScaled()) { return; }
        if (timeModel != null) {
            final Rectangle clip = g.getClipBounds();
            // The visible range is widened by one sample on the left and two on the right so that
            // lines at the clip edges are drawn, then clamped to 0 through getStart() minus 1. For
            // example, a clip mapping to indices 10 to 30 draws 9 to 32 if that many samples
            // exist.
            final int startTime = Math.max(0, coordinateMapper.pixelToValue(clip.x) - 1);
            final int endTime = Math.min(timeModel.getStart() - 1,
                    coordinateMapper.pixelToValue(clip.x + clip.width) + 2);
            // Empty when the clip lies past the last sample; then no time lines are drawn and no
            // hints change.
            if (startTime <= endTime) {
                g.setFont(PortalLookAndFeel.getPlainFont());
                final int labelYOffset = g.getFontMetrics().getAscent();
                // Finer-period labels go one font line below the main labels.
                final int secondLabelYOffset = labelYOffset + g.getFontMetrics().getHeight();


                // find the timeModel gridline to draw for each period
                // by finding the spacing between timeModel intervals
                final CalendarPeriod level;
                // With fewer than two samples no step can be measured, so the root period is used
                // as is.
                if (timeModel.getStart() < 2) {
                    level = rootLevel;
                } else {
                    // make upper limit the coarsest timeModel level displayed
                    CalendarPeriod level2 = rootLevel;
                    for (;;) {
                        // calculate the number of pixels
                        // to display next-level timeModel gradations
                        final int pixels;
                        // The step is the milliseconds between samples 0 and 1; period length
                        // divided by step gives samples per period, and the scale turns that into
                        // pixels. With 60000 ms steps and a 3600000 ms period there are 60
                        // samples, and at 0.5 pixel per sample that is 30 pixels, under 50, so the
                        // loop tries level2.next().
                        final long step = calendarAt(1).getTimeInMillis() - calendarAt(0).getTimeInMillis();
                        int subdivisionSteps = step == 0 ? 0 : (int) (level2.length() / step);
                        // A step of 0 gives 0 pixels, so the loop keeps advancing until next()
                        // returns null; a MAX_VALUE sample count counts as wide enough and stops
                        // the loop.
                        if (subdivisionSteps == Integer.MAX_VALUE) {
                            pixels = Integer.MAX_VALUE;
                        } else {
                            pixels = Math.round(coordinateMapper.getScale() * subdivisionSteps);
                        }

                        if (pixels >= 50) {
                            break;
                        } else if (level2.next() != null) {
                            level2 = level2.next();
                        } else {
                            break;
                        }
                    }
                    level = level2;
                }

                final CalendarPeriod periodLevel = level;
                // The level just below the chosen one adds extra lines and second-row labels; null
                // when there is none, and then only the chosen period is drawn.
                final CalendarPeriod subLevel = level.previous();

                // One calendar is reused across the loop; only its time is replaced for each
                // sample.
                final Calendar calendar = calendarAt(0);

                for (int phase = startTime; phase <= endTime; phase++) {
                    calendar.setTime(calendarAt(phase).getTime());
                    // Lines appear only at samples that fall on a period or sub-period boundary;
                    // where both match, the sub-period color wins.
                    if (periodLevel.matches(calendar) || subLevel != null && subLevel.matches(calendar)) {
                        final int gridXPixel =  coordinateMapper.valueToPixel((float) phase);

                        if (subLevel != null && subLevel.matches(calendar)) {
                            g.setColor(subLevel.color());
                        } else {
                            g.setColor(periodLevel.color());
                        }
                        // Antialiasing is off so that one-pixel grid lines stay sharp.
                        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);

                        g.drawLine(gridXPixel, 0, gridXPixel, size.height);
                        // Labels are drawn only when the line is at least labelMargin pixels right
                        // of value 0's pixel, or of pixel 0 when that point lies off the left
                        // edge.
                        if (showLabels && (gridXPixel >= Math.max(0,
                                coordinateMapper.valueToPixel(0.0f)) + labelMargin)) {
                            g.setColor(TEXT_COLOR);
                            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);

                            if (periodLevel.matches(calendar)) {
                                g.drawString(periodLevel.format(calendar),
                                        gridXPixel + 2, labelYOffset);
                            }

                            if (subLevel != null && subLevel.matches(calendar)) {
                                g.drawString(subLevel.format(calendar),
                                        gridXPixel + 2, secondLabelYOffset);
                            }
                        }
                    }
                }

                // Leaves the Graphics in default antialiasing state for later layers.
                g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);
            }

        }

        if (formatter != null) {
            g.setFont(PortalLookAndFeel.getPlainFont());
            // Labels are sized at 65 percent of the font ascent, for example ascent 14 gives
            // round(9.1) = 9. The top label and grid lines need at least twice that height, 18
            // pixels, and the bottom label needs three times, 27 pixels.
            labelHeight = Math.round(g.getFontMetrics().getAscent() * 0.65f);
            if (size.height >= labelHeight << 1) {
                drawScaleLabel(size, g, labelHeight, formatter, upperBound, true);

                drawGridLines(g, size);

                if (size.height >= labelHeight * 3) {
                    drawScaleLabel(size, g, labelHeight, formatter, lowerBound, false);
                }
            }
        }
    }

    /**
     * Maps a sample index of the current series to a Calendar through the provider; timeModel must
     * be set.
     */
    private Calendar calendarAt(final int index) {
        return calendarSource.getCalendar(timeModel, index);
    }

    /**
     * Draws a label at the top or bottom of the graph
     * @return pixel location of the label's text end
     */
    public static int drawScaleLabel(final Dimension size, final Graphics2D g,
            final int labelHeight, final SiPrefixFormatter formatter, final double value, final boolean onTop) {
        // With labelHeight 9 the text starts at x = 8 and the tick is 4 pixels long. A top label
        // puts its baseline at y 10, a slanted tick from (0,1) to (4,5) and a flat stub from (5,5)
        // to (6,5); a bottom label puts its baseline at height minus 2 and slants up from the left
        // edge. The returned value is the x where the text ends.
        final int leftSpacing = (labelHeight / 2) + 4;
        final int lineLength = (labelHeight / 2);
        g.setColor(LABEL_COLOR);
        final int y = onTop ? labelHeight + 1 : size.height - 2;
        final String labelText = formatter.formatWithUnit(value);
        g.drawString(labelText, leftSpacing, y);
        final int textEnd = (int) (leftSpacing + g.getFontMetrics().getStringBounds(labelText,
                g).getWidth());
        g.setColor(LINE_COLOR);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        final int linY2 = onTop ? y - labelHeight + lineLength : y - lineLength;
        g.drawLine(0, onTop ? y - labelHeight : y, lineLength, linY2);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        g.drawLine(lineLength + 1, linY2, leftSpacing - 2, linY2);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);
        return textEnd;
    }

    private void drawGridLines(final Graphics2D g, final Dimension size) {
        // Lines are spaced every divisions of value, scaled onto the height minus 2. Bounds 0 to
        // 100 with divisions 25 give 4 steps of 24.5 pixels on a 100 pixel area, drawn at y 0, 24,
        // 49, 73 and 98, one more line than steps.
        final int usableHeight = size.height - 2;
        if (divisions == 0) {
            return;
        }
        g.setColor(LINE_COLOR);
        try {
            final int count = (int) ((upperBound - lowerBound) / divisions);
            final double division = (usableHeight) / ((upperBound - lowerBound) / divisions);
            for (int i = 0; i < count + 1; i++) {
                final int y = (int) (0 + (division * i));
                g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
                g.drawLine(0, y, 0 + size.width, y);
            }
        } catch (final Exception e) {
        }
        // Runs after the try block, so the default hint is restored even when drawing throws.
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);
    }

    @Override
    public void drawOverlay(final Graphics2D g, final Dimension size) {
    }

    @Override
    public void setScaleModel(final ScaleModel mapper) {
        coordinateMapper = mapper;
    }

    @Override
    public void setMinimum(final double value) {
        lowerBound = value;
    }

    @Override
    public void setMaximum(final double value) {
        upperBound = value;
    }

    @Override
    public double getMinimum() {
        return 0;
    }

    @Override
    public double getMaximum() {

        return 0;
    }

    @Override
    public CallOut layoutCallOut(final Dimension point) {
        return null;
    }

    @Override
    public void setPadding(final int numSamples) {
    }

    @Override
    public void setData(final DataSeries model) {
        timeModel = model;
    }

    /**
     * Labels need a 12 pixel tall strip; without them the ruler asks for no space.
     */
    public Dimension getMinimumSize() {
        return new Dimension(0, showLabels ? 12 : 0);
    }

    public Dimension getPreferredSize() {
        return new Dimension(0, showLabels ? 12 : 0);
    }
}
