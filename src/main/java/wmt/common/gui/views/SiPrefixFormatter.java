package wmt.common.gui.views;

import java.text.NumberFormat;

/**
 * Formats a number with its unit. With a step (1000 for SI units) a value is divided by the step
 * until it is smaller than it, and the unit takes the matching prefix: 1500 Mbps shows as
 * "1.50 kMbps". Without a step the value is shown as it is.
 */
public class SiPrefixFormatter {

    private static final String[] PREFIXES = { "", "k", "M", "G", "T", "P" };

    private final NumberFormat format;
    private final double step;
    private final String unit;

    public SiPrefixFormatter(NumberFormat format, double step, String unit) {
        this.format = format;
        this.step = step;
        this.unit = unit;
    }

    public SiPrefixFormatter(NumberFormat format, String unit) {
        this(format, 0.0D, unit);
    }

    public final String getUnit() {
        return unit;
    }

    /**
     * The number of prefix steps the value is scaled by.
     */
    private int stepsFor(double value) {
        int steps = 0;
        if (step > 1.0D) {
            double magnitude = Math.abs(value);
            while (magnitude >= step && steps < PREFIXES.length - 1) {
                magnitude /= step;
                steps++;
            }
        }
        return steps;
    }

    /**
     * The scaled number without its unit.
     */
    public final String format(double value) {
        return format.format(value / Math.pow(step, stepsFor(value)));
    }

    /**
     * The scaled number followed by the prefixed unit, or the number alone when there is no unit.
     */
    public final String formatWithUnit(double value) {
        int steps = stepsFor(value);
        String text = format.format(value / Math.pow(step, steps));
        if (unit == null || unit.length() == 0) {
            return steps == 0 ? text : text + " " + PREFIXES[steps];
        }
        return text + " " + PREFIXES[steps] + unit;
    }
}
