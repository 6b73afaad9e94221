package portal.publishers;

import unnamed.Decimal;

/**
 * Sum reducer over Decimal column values, starting from zero.
 */
public final class SumAggregator implements Accumulator {
    public static ValueCell sumOf(Checkable column, Table table) {
        return new ReduceScalarPublisher(table, new SumAggregator(), column);
    }

    public final Object initialValue() {
        return Decimal.ZERO;
    }

    public final Object combine(Object object, Object object2) {
        Decimal decimal = (Decimal) object;
        Decimal decimal2 = (Decimal) object2;
        // A null running total takes the next value as is; a null next value is passed to add
        // unchanged.
        return decimal == null ? decimal2 : decimal.add(decimal2);
    }
}
