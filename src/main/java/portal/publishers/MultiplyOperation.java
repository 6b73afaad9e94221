/*
 * Multiplies a Decimal cell by a fixed factor, and its inverse divides a written value by that
 * factor at scale 0. create wraps a table and a database in a ReadOnlyWrapper.
 */
package portal.publishers;

import unnamed.Decimal;
import unnamed.PublisherDatabase;

public class MultiplyOperation implements Operation {
    private ValueCell operand;
    private Decimal factor;

    MultiplyOperation(ValueCell cell, Decimal decimal) {
        operand = cell;
        factor = decimal;
    }

    public final Stateful[] getOperands() {
        return new Stateful[]{operand};
    }

    public final void inverse(Object obj) {
        Decimal decimal = (Decimal) obj;
        // Scale 0 leaves a whole number, so with factor 3, writing 10 does not read back as 10.
        operand.setValue(decimal.divide(factor, 0));
    }

    public final Object operate() {
        return ((Decimal) operand.getValue()).multiply(factor);
    }

    public MultiplyOperation() {
    }

    public static ExtendedRows create(Table table, PublisherDatabase database) {
        return new ReadOnlyWrapper(table, database);
    }
}
