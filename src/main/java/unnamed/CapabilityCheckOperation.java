package unnamed;

import java.math.BigDecimal;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Whether the value lies inside the band's capability range: the flag picks which of the two
 * ranges of the RangePair is checked (as RangePair.getRange does). No range means not capable.
 */
final class CapabilityCheckOperation implements Operation2
{
    private final ValueCell value;
    private final boolean flag;
    private final ValueCell ranges;

    CapabilityCheckOperation(final ValueCell value, final boolean flag, final ValueCell ranges)
    {
        this.value = value;
        this.flag = flag;
        this.ranges = ranges;
    }

    public final Object operate()
    {
        final RangePair pair = (RangePair) this.ranges.getValue();
        final Decimal checked = (Decimal) this.value.getValue();
        if (pair == null || checked == null)
        {
            return DisplayFlags.box(false);
        }
        final BigDecimalRange range = pair.getRange(this.flag);
        final BigDecimal v = checked.bigDecimalValue();
        return DisplayFlags.box(v.compareTo(range.getMin()) >= 0 && v.compareTo(range.getMax()) <= 0);
    }
}
