/*
 * Sums Decimal column values over a table as an accumulator for ReduceScalarPublisher, starting
 * from zero.
 */
package portal.publishers;

import unnamed.Decimal;

public final class SumAggregator implements Accumulator {
    public static ValueCell sumOf(Checkable column, Table table) {
        return new ReduceScalarPublisher(table, new SumAggregator(), column);
    }

    public final Object initialValue() {
        return Decimal.ZERO;
    }

    /**
     * A null running total takes the next value as it is. Example: 0 + 2.5 gives 2.5, then 2.5 + 1
     * gives 3.5.
     */
    public final Object combine(Object total, Object value) {
        Decimal sum = (Decimal) total;
        Decimal next = (Decimal) value;
        return sum == null ? next : sum.add(next);
    }
}
