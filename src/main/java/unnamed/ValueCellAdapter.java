package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Reads the wrapped cell's value, so the cell can stand as the operand of another node.
 */
final class ValueCellAdapter implements Operation2 {
    private final ValueCell cell;

    ValueCellAdapter(ValueCell cell) {
        this.cell = cell;
    }

    public final Object operate() {
        return cell.getValue();
    }
}
