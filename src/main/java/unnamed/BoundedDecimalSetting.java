package unnamed;

import java.math.BigDecimal;

/**
 * Bounded decimal that can also snap values to whole resolution steps from the minimum.
 */
public final class BoundedDecimalSetting extends BoundedDecimalValue
{

    public BoundedDecimalSetting(BigDecimal iMin, BigDecimal iMax, BigDecimal resolution, int scale, boolean rollOver, boolean stepped)
    {
        super();
        this.stepped = stepped;
        if(iMin.compareTo(iMax) > 0)
        {
            throw new IllegalArgumentException("minimum > maximum");
        } else
        {
            super.setValue(iMin);
            // Roll-over is always turned off in stepped mode.
            rollOver &= !this.stepped;
            configure(iMin, iMax, resolution, scale, rollOver);
            return;
        }
    }

    public final void setMinimum(BigDecimal iMin)
    {
        // Only in non-stepped mode are bounds rounded here.
        if(!stepped)
            iMin = roundToStep(iMin, 0);
        if(!iMin.equals(minimum))
        {
            minimum = iMin;
            // Raising the minimum pushes the maximum and the value up, so min <= value <= max
            // still holds.
            maximum = iMin.max(maximum);
            value = iMin.max(value);
            fireChanged();
        }
    }

    public final void setMaximum(BigDecimal iMax)
    {
        if(!stepped)
            iMax = roundToStep(iMax, 1);
        if(!iMax.equals(maximum))
        {
            maximum = iMax;
            // Lowering the maximum pushes the minimum and the value down to keep the ordering.
            minimum = iMax.min(minimum);
            value = iMax.min(value);
            fireChanged();
        }
    }

    public final void setResolution(BigDecimal resolution, int scale)
    {
        if(getResolution().compareTo(resolution) != 0 || scale != getScale())
            super.setResolution(resolution, scale);
    }

    /** Returns the step count for the value, rounding up unless it lies exactly on a step. */
    public final BigDecimal roundToStep(BigDecimal value)
    {
        // Divides with rounding mode 3 (floor). If the result lands back on the value it is exact;
        // otherwise it rounds with mode 2 (ceiling). Example: min 0, res 0.5, value 1.2 gives 3.
        BigDecimal steps = value.subtract(getMinimum()).divide(getResolution(), getScale(), 3);
        if(value.compareTo(steps.multiply(getResolution()).add(getMinimum())) == 0)
            return steps;
        return value.subtract(getMinimum()).divide(getResolution(), getScale(), 2);
    }

    public final BigDecimal roundToStep(BigDecimal value, int boundsDirection)
    {
        if(stepped)
            return roundToStep(value).multiply(getResolution()).add(getMinimum()).setScale(getScale(), 3);
        else
            return super.roundToStep(value, boundsDirection);
    }

    protected final boolean isBelowMinimum(BigDecimal value)
    {
        if(stepped)
        {
            BigDecimal candidate = value;
            // The minimum is floored to the scale, so a value rounded to that scale is not
            // rejected.
            BigDecimal flooredMinimum = minimum.setScale(getScale(), 3);
            return candidate.compareTo(flooredMinimum) < 0;
        } else
        {
            return super.isBelowMinimum(value);
        }
    }

    public final void setValue(BigDecimal iValue)
    {
        // On a bounds failure the old value is restored before throwing, so the field never holds
        // an out-of-range value.
        BigDecimal oldValue = getValue();
        super.setValue(iValue);
        if(isAboveMaximum(getValue()))
        {
            BigDecimal newValue = iValue;
            BigDecimal max = getMaximum();
            super.setValue(oldValue);
            throw new ValueAboveMaximumException((new StringBuffer("newValue = ")).append(newValue).append(" Max = ").append(max).toString());
        }
        if(isBelowMinimum(getValue()))
        {
            BigDecimal newValue = iValue;
            BigDecimal min = getMinimum();
            super.setValue(oldValue);
            throw new InvalidInputException((new StringBuffer("newValue = ")).append(newValue).append(" Min = ").append(min).toString());
        }
        // A change is fired only when the stored value differs from the input after any adjustment
        // by the base class.
        if(iValue.compareTo(getValue()) != 0)
            fireChanged();
    }

    private final boolean stepped;
}
