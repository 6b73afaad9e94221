/*
 * Reads the BigDecimalRange held by the operand cell and returns its _min as a new Decimal on each
 * call.
 */
package unnamed;

final class MinValueOperator implements portal.publishers.Operation2 {

    private portal.publishers.ValueCell operand;

    MinValueOperator(portal.publishers.ValueCell valueCell) {
        operand = valueCell;
    }

    public final Object operate() {
        return new Decimal(((BigDecimalRange) operand.getValue())._min);
    }

}
