/*
 * Builds a decimal range with the original minimum and a maximum lowered by an offset, and inside
 * the 5725 to 5850 band further capped by the upper cell or, when flag holds true, by the
 * alternate cell.
 */
package unnamed;

import java.math.BigDecimal;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class RangeClampOperator implements Operation2 {

    private ValueCell range;
    private ValueCell offset;
    private ValueCell frequency;
    private ValueCell upper;
    private ValueCell flag;
    private ValueCell alternate;

    RangeClampOperator(ValueCell range, ValueCell offset, ValueCell frequency, ValueCell upper, ValueCell flag, ValueCell alternate) {
        this.range = range;
        this.offset = offset;
        this.frequency = frequency;
        this.upper = upper;
        this.flag = flag;
        this.alternate = alternate;
    }

    public final Object operate() {
        // For example, a range maximum of 30 and an offset of 2 give 28.
        final BigDecimal max = ((DecimalRange) range.getValue()).getMax().subtract(((Decimal) offset
                .getValue()).bigDecimalValue());
        final Decimal value = (Decimal) frequency.getValue();
        if (Decimal.inRange(value, new Decimal(5725.0),
                new Decimal(5850.0))) {
            final DecimalRange currentRange = (DecimalRange) range.getValue();
            BigDecimal limit = ((Decimal) upper.getValue())
                    .bigDecimalValue();
            // When flag is true the alternate value replaces the upper value as the cap instead of
            // adding to it.
            if (((Boolean) flag.getValue()).booleanValue()) {
                limit = ((Decimal) alternate.getValue())
                        .bigDecimalValue();
            }
            return new DecimalRange(currentRange.getMin(), max
                    .min(limit));
        } else {
            // Outside the band the min with the original maximum only matters for a negative
            // offset, since subtracting a non-negative one already gives no larger value.
            return new DecimalRange(((DecimalRange) range.getValue()).getMin(), max.min(((DecimalRange) range.getValue()).getMax()));
        }
    }
}
