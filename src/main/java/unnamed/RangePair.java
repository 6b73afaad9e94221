package unnamed;

import java.math.BigDecimal;

/**
 * Holds two decimal ranges, built from the first pair and the second pair of bounds.
 */
public final class RangePair implements CeSyncPort, DescribedNode
{
    private final BigDecimalRange low;
    private final BigDecimalRange high;
    
    public RangePair(final Decimal decimal, final Decimal decimal2, final Decimal decimal3, final Decimal decimal4) {
        this(decimal.bigDecimalValue(), decimal2.bigDecimalValue(), decimal3.bigDecimalValue(), decimal4.bigDecimalValue());
    }
    
    /**
     * Every bound must be non-null; the ranges are built only after that check.
     */
    public RangePair(final BigDecimal bigDecimal, final BigDecimal bigDecimal2, final BigDecimal bigDecimal3, final BigDecimal bigDecimal4) {
        Checks.requireNonNull(new Object[] { bigDecimal, bigDecimal2, bigDecimal3, bigDecimal4 });
        this.low = new BigDecimalRange(bigDecimal, bigDecimal2);
        this.high = new BigDecimalRange(bigDecimal3, bigDecimal4);
    }
    
    /**
     * True selects the range from the first two bounds, false the range from the last two.
     */
    public final BigDecimalRange getRange(final boolean b) {
        if (b) {
            return this.low;
        }
        return this.high;
    }
    
    /**
     * Children are this object's own field values, meaning the two ranges.
     */
    public final Object[] getChildren() {
        return ReflectionUtils.getFieldValues(this);
    }
    
    public final String getDescription() {
        return null;
    }
}
