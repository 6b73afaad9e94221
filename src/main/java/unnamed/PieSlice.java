package unnamed;

import java.awt.Color;

/**
 * A slice of the pie that can be drawn to represent a value.
 */
final class PieSlice {


    /**
     * Creates a new pie slice.
     *
     * @param chart the chart the slice belongs to
     * @param color the color of the slice
     * @param value the value of the slice to determine its sweep angle
     * @param title the label to display on the slice
     */
    public PieSlice(PieChart chart, Color color, int value, String title) {
        this.chart = chart;
        this.color = color;
        this.count = value;
        this.title = title;
    }

    /**
     * Gets the index of the data item corresponding to the slice with the
     * lowest drawing angle.
     *
     * @return the index of the corresponding data item
     */
    public final int getFirstIndex() {
        // With totalAngle zero the index is 0 instead of dividing by zero.
        return chart.totalAngle == 0 ? 0 : (startValue+count-1)/chart.totalAngle;
    }

    /**
     * Returns a number representing the quadrant of the mid-point of the
     * slice, reversed when the chart is active.
     *
     * @return a value from 0 to 3
     */
    public final int getQuadrant() {
        if (chart.totalAngle == 0) {
            return 0;
        }
        // Quadrant of the midpoint: start 0, count 50 of 100 gives (0+100)/100%4 = 1.
        int quadrant = ( ( startValue << 2 ) + ( count << 1 ) ) / chart.totalAngle % 4;
        if (chart.active) {
            return 3 - quadrant;
        }
        return quadrant;
    }

    /**
     * Set the beginning value of the slice.
     *
     * @param value the value to set
     */
    public final void setStartValue(int value) {
        this.startValue = value;
    }

    /**
     * Returns the slice starting angle on the circle scaled so that 360 degrees
     * corresponds to the total number of events.
     *
     * @return the slice angle
     */
    public final double getAngle() {
        double angle = 360.0 * startValue / chart.totalAngle;
        if (chart.active) {
            // Active charts draw clockwise, so the angle is mirrored and offset by the sweep.
            return -angle - 90.0 - getSweepAngle();
        }
        return angle+90.0;
    }

    /**
     * Returns the slice size on the circle scaled so that 360 degrees
     * corresponds to the total number of events.
     *
     * @return the slice size
     */
    public final double getSweepAngle() {
        // A total of zero gives NaN or infinity here; no guard as in the methods above.
        return 360.0*count/chart.totalAngle;
    }

    /**
     * Gets the color of the slice.
     *
     * @return the slice color
     */
    public final Color getColor() {
        return color;
    }

    /**
     * Gets the item count in the slice.
     *
     * @return the slice item count
     */
    public final int getCount() {
        return count;
    }

    /**
     * Gets the label text for the slice either to be drawn on the slice or in
     * the legend.
     *
     * @return the label text for the slice
     */
    public final String getLabelText() {
        // The percentage is left off for a slice covering the whole total or with no title; 25 of
        // 80 shows 31%.
        return ( count != chart.totalAngle && title != null && 0 !=
                chart.totalAngle
                ? title + " - " + (int) ( 1.0 * count / chart.totalAngle * 100) + "%"
                : title
        );
    }

    /**
     * The chart this slice belongs to.
     */
    private PieChart chart;
    /**
     * The start value of this slice.
     */
    private int startValue;
    /**
     * The size of the slice relative to the total of the slices.
     */
    private final int count;
    /**
     * The title of this slice
     */
    private final String title;
    /**
     * The color of this slice.
     */
    private final Color color;
}
