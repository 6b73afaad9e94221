package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The base class for decimal values with a resolution and a range.
 * 
 */
public abstract class BoundedDecimalValue
        implements ManagedObjectListenerRegistry {

    /** The value of this object. */
    protected BigDecimal value = new BigDecimal(BigInteger.valueOf(0L), 0);

    /** The resolution and granularity of the value. */
    private BigDecimal resolution = new BigDecimal(BigInteger.valueOf(1L), 0);

    /** The scale (number of decimal places) of the value.
     */
    private int scale = 0;

    /**
     * The smallest value allowed. The default value is 0.
     */
    protected BigDecimal minimum = new BigDecimal(BigInteger.valueOf(0L), 0);

    /**
     * The largest value allowed. The default value is 1.
     */
    protected BigDecimal maximum = new BigDecimal(BigInteger.valueOf(1L), 0);

    /** Whether values are rounded to the resolution. */
    private boolean stepped = false;

    /** The label. */
    private String label = "";

    /** The listeners. */
    private List listeners = new ArrayList();

    /**
     * Set the new value. The value is rounded to the scale and, if stepped,
     * to the resolution; listeners are only notified when it changes.
     * 
     * @param newValue
     *      the new value.
     */
    public void setValue(final BigDecimal newValue) {

        // Rounding mode 1 (ROUND_DOWN) truncates to the scale, so 1.239 at scale 2 becomes 1.23.
        BigDecimal newValue2 = newValue.setScale(this.scale, 1);
        // Mode 5 (ROUND_HALF_DOWN) snaps to the step: with step 0.5, 1.25 becomes 1.0 and 1.26
        // becomes 1.5.
        newValue2 = roundToStep(newValue2, 5);

        // BigDecimal.equals also compares scale, so 1.0 and 1.00 count as a change.
        if (!newValue2.equals(this.value)) {
            this.value = newValue2;
            fireChanged();
        }
    }

    

    /**
     * Check if the value is too small.
     * 
     * @param aValue
     *      the value to check.
     * @return the boolean
     */
    protected boolean isBelowMinimum(final BigDecimal aValue) {
        if (aValue.compareTo(this.minimum) < 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Check if the value is too large.
     * 
     * @param aValue
     *      the value to check.
     * @return the boolean
     */
    protected final boolean isAboveMaximum(final BigDecimal aValue) {
        if (aValue.compareTo(this.maximum) > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Get the value.
     * 
     * @return the value
     */
    public final BigDecimal getValue() {
        return this.value;
    }

    /**
     * Set the resolution. The resolution defines the minimum step size with
     * which to round the value. <tt>stepped</tt> defines, if the value will be
     * rounded at all. Set the resolution to 1 and stepped to false for
     * standard integer handling.
     * 
     * @param resolutionValue
     *      the step size of the value.
     * @param decimalPlaces
     *      the number of decimal places.
     * @throws IllegalArgumentException
     *      on invalid arguments
     */
    public void setResolution(final BigDecimal resolutionValue, 
            final int decimalPlaces)
            throws IllegalArgumentException {
        // check the new value(s)
        if (resolutionValue.signum() <= 0) {
            throw new IllegalArgumentException(
                    "resolution must be greater than zero");
        }
        if (decimalPlaces < 0) {
            throw new IllegalArgumentException(
                    "decimal places must be >= 0");
        }

        // This compares resolution by reference, so an equal but distinct BigDecimal still goes
        // into this branch and fires listeners.
        if (this.scale != decimalPlaces || this.resolution != resolutionValue) {
            // set the values
            this.scale = decimalPlaces;
            this.resolution = resolutionValue;

            // cut or round min,max, and value.
            this.minimum = roundToStep(this.minimum, 0);
            final BigDecimal c = this.maximum;
           
            this.maximum = roundToStep(c, 1);

            final BigDecimal a = this.value;
           
            this.value = roundToStep(a, 5);
            // notify the listeners that something has changed
            fireChanged();
        }
    }

    /**
     * Get the resolution, step size.
     * 
     * @return the resolution
     */
    public final BigDecimal getResolution() {
        return this.resolution;
    }

    /**
     * Get the number of decimal places(scale).
     * 
     * @return the scale
     */
    public final int getScale() {
        return this.scale;
    }

    /**
     * @param minValue
     *      The smallest value allowed.
     */
    public void setMinimum(final BigDecimal minValue) {

        final BigDecimal newValue = roundToStep(minValue, 0);
        if (!newValue.equals(this.minimum)) {
            this.minimum = newValue;

            fireChanged();
        }
    }

    /**
     * Get the smallest allowed value.
     * 
     * @return the minimum
     */
    public final BigDecimal getMinimum() {
        return this.minimum;
    }

    /**
     * @param maxValue
     *      the largest value allowed.
     */
    public void setMaximum(final BigDecimal maxValue) {

        // Mode 1 truncates the maximum toward zero: with step 0.5, 1.9 becomes 1.5.
        final BigDecimal newValue = roundToStep(maxValue, 1);
        if (!newValue.equals(this.maximum)) {
            this.maximum = newValue;

            fireChanged();
        }
    }

    /**
     * Get the maximum allowed value.
     * 
     * @return the maximum
     */
    public final BigDecimal getMaximum() {
        return this.maximum;
    }

    /**
     * string representation of the value.
     * 
     * @return the output string
     */
    public String toString() {
        final String str = " value=" + this.value + ", " + "resolution="
                + this.resolution + ", " + Strings.steppedLabel.format(new String[]{})
                + this.stepped + ", " + Strings.decimalPlacesLabel.format(new String[]{})
                        + this.scale + ", " + "min=" + this.minimum
                        + ", " + "max=" + this.maximum + ", ";

        return getClass().getName() + "[" + str + "]";
    }

    /**
     * cuts or rounds the value so that it matches the step size.
     * 
     * @param value
     *      the value to round
     * @param roundingMode
     *      the mode to round.
     * @return the resulting BigDecimal
     */
    public BigDecimal roundToStep(final BigDecimal value,
            final int roundingMode) {
        BigDecimal result;
        if (!this.stepped) {
            // Without stepping, the value is only rounded to the scale with the given rounding
            // mode.
            result = value.setScale(this.scale, roundingMode);
        } else {
            // Division to 0 decimals counts the whole steps: 1.26 divided by 0.5 gives 2.52, which
            // rounds to 3, times 0.5 gives 1.5.
            result = value.divide(this.resolution, 0,           
                    roundingMode);
            result = result.multiply(this.resolution);            
            result = result.setScale(this.scale, 
                    roundingMode);
        }
        return result;
    }

    /** @return true if the two provided Objects are equal. */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        // Only BoundedDecimalSetting instances can be equal, yet the cast is to this base class.
        if (!(o instanceof BoundedDecimalSetting)) {
            return false;
        }

        final BoundedDecimalValue that = (BoundedDecimalValue) o;

        if (this.scale != that.scale) {
            return false;
        }
        if (this.stepped != that.stepped) {
            return false;
        }

        if (this.maximum != null ? !this.maximum.equals(that.maximum)
                : that.maximum != null) {
            return false;
        }

        if (this.minimum == null ? that.minimum != null
                : !this.minimum.equals(that.minimum)) {
            return false;
        }

        if (this.resolution == null ? that.resolution != null
                : !this.resolution.equals(that.resolution)) {
            return false;
        }

        if (this.label == null ? that.label != null
                : !this.label.equals(that.label)) {
            return false;
        }

        if (this.value == null ? that.value != null
                : !this.value.equals(that.value)) {
            return false;
        }

        return true;
    }

    /**
     * Sets resolution, bounds and stepping in one call and rounds the
     * current value accordingly.
     * 
     * @param min
     *      the minimum
     * @param max
     *      the maximum
     * @param stepSize
     *      the step size
     * @param decimalPlaces
     *      the decimal places
     * @param stepEnabled
     *      the step enabled
     */
    protected final void configure(final BigDecimal min, 
            final BigDecimal max, final BigDecimal stepSize,
            final int decimalPlaces, final boolean stepEnabled) {

        setResolution(stepSize, decimalPlaces);
        setMinimum(min);
        setMaximum(max);
        // Stepping is set after the setters, so their rounding still used the previous stepped
        // flag. The final rounding applies the new flag.
        this.stepped = stepEnabled;
        this.value = roundToStep(this.value, 5);
    }

    /**
     * Notify listeners something has changed.
     */
    protected final void fireChanged() {

        // Every listener receives the same event object.
        final ViewerSession msg = new ViewerSession(this);
        for (final Iterator i = this.listeners.iterator(); i.hasNext();) {
            final ValueChangeListener2 l = (ValueChangeListener2) i
                    .next();
            l.onValueChanged(msg);
        }
    }

    public final void addManagedObjectChangeListener(
            final ValueChangeListener2 l) {
        this.listeners.add(l);
    }
 
}
