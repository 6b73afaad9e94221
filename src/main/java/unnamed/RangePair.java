/*
 * Holds a low and a high BigDecimal range built from four bounds; the Decimal constructor converts
 * each bound and then delegates.
 */
package unnamed;

import java.math.BigDecimal;

public final class RangePair implements CeSyncPort, DescribedNode
{
    private final BigDecimalRange low;
    private final BigDecimalRange high;
    
    public RangePair(final Decimal lowMin, final Decimal lowMax, final Decimal highMin, final Decimal highMax) {
        this(lowMin.bigDecimalValue(), lowMax.bigDecimalValue(), highMin.bigDecimalValue(), highMax.bigDecimalValue());
    }
    
    public RangePair(final BigDecimal lowMin, final BigDecimal lowMax, final BigDecimal highMin, final BigDecimal highMax) {
        Checks.requireNonNull(new Object[] { lowMin, lowMax, highMin, highMax });
        this.low = new BigDecimalRange(lowMin, lowMax);
        this.high = new BigDecimalRange(highMin, highMax);
    }
    
    /**
     * True selects the low range and false selects the high range.
     */
    public final BigDecimalRange getRange(final boolean b) {
        if (b) {
            return this.low;
        }
        return this.high;
    }
    
    public final Object[] getChildren() {
        // Children are the object's field values as read by ReflectionUtils, and getDescription
        // returns null.
        return ReflectionUtils.getFieldValues(this);
    }
    
    public final String getDescription() {
        return null;
    }
}
