/*
 * Derives a decimal range whose maximum is tightened from per-modulation limits when the
 * modulation cell holds adaptiveSecond; in every other case the range cell's value is returned
 * unchanged. For each listed modulation, a value from WeatherPublishers.convertValue plus that
 * modulation's extra loss is folded into one limit, the smallest when flag is set and the largest
 * otherwise. The margin is then subtracted from that limit to give the new maximum, while the
 * minimum stays the range's own.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.InterfaceStandard;
import syviza.definition.ModulationType;

final class RangeAggregator implements Operation2 {
    private ValueCell modulationCell;
    private ValueCell modulationsCell;
    private ValueCell standardCell;
    private ValueCell offsetCell;
    private ValueCell compareCell;
    private ValueCell lossCell;
    private boolean flag;
    private ValueCell rangeCell;
    private ValueCell marginCell;

    RangeAggregator(ValueCell modulationCell, ValueCell modulationsCell, ValueCell standardCell, ValueCell offsetCell, ValueCell compareCell, ValueCell lossCell, boolean flag, ValueCell rangeCell, ValueCell marginCell) {
        this.modulationCell = modulationCell;
        this.modulationsCell = modulationsCell;
        this.standardCell = standardCell;
        this.offsetCell = offsetCell;
        this.compareCell = compareCell;
        this.lossCell = lossCell;
        this.flag = flag;
        this.rangeCell = rangeCell;
        this.marginCell = marginCell;
    }

    public final Object operate() {
        if (ModulationType.adaptiveSecond.equals(modulationCell.getValue())) {
            final List modulations = (List) modulationsCell.getValue();
            BigDecimal limit = null;
            for (Iterator itr = modulations.iterator(); itr.hasNext();) {
                final ModulationType modulation = (ModulationType) itr.next();
                BigDecimal value = WeatherPublishers.convertValue(modulation,
                        (InterfaceStandard) standardCell.getValue(), offsetCell,
                        (ModulationType) compareCell.getValue());
                // A modulation missing from the loss map counts as zero loss.
                final Decimal additional = (Decimal) CollectionUtils.getOrDefault(
                        (Map) lossCell.getValue(), modulation, Decimal.ZERO);
                // Losses are integers read at scale 1, so a stored 25 becomes 2.5 before it is
                // added.
                final BigDecimal dbLoss = new BigDecimal(BigInteger
                        .valueOf(additional.intValue()), 1);
                if (value != null) {
                    value = value.add(dbLoss);
                }
                // While the limit is still null the next value, null or not, becomes it, so nulls
                // never reach min or max and are in effect skipped.
                if (limit == null) {
                    limit = value;
                } else if (value != null) {
                    if (flag) {
                        limit = limit.min(value);
                    } else {
                        limit = limit.max(value);
                    }
                }
            }
            // With flag set, an empty list or all-null values keep the range's own maximum with no
            // margin taken; without flag, that case falls through to the unchanged range.
            if (flag) {
                final BigDecimal v;
                if (limit == null) {
                    v = ((DecimalRange) rangeCell.getValue()).getMax();
                } else {
                    // For example, values 10.0 and 12.5 with flag set and margin 1.0 give a limit
                    // of 10.0 and a new maximum of 9.0.
                    v = limit.subtract(((Decimal) marginCell.getValue()).bigDecimalValue());
                }
                return new DecimalRange(((DecimalRange) rangeCell.getValue()).getMin(), v);
            } else if (limit != null) {
                final BigDecimal v = limit.subtract(((Decimal) marginCell.getValue()).bigDecimalValue());
                return new DecimalRange(((DecimalRange) rangeCell.getValue()).getMin(), v);
            }
        }
        return (DecimalRange) rangeCell.getValue();
    }
}
