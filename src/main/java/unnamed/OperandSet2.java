package unnamed;

import portal.publishers.Checkable;
import portal.publishers.RowSet;

/**
 * A fixed number of rows with a single flag column, every flag false: the selection set shown
 * while the real one is switched off.
 */
final class OperandSet2 implements RowSet {
    private final int rowCount;
    private final Checkable column;

    OperandSet2(int rowCount, Checkable column) {
        this.rowCount = rowCount;
        this.column = column;
    }

    /**
     * Any row and column reads as false.
     */
    public final Object getValue(int row, Checkable checkable) {
        return Boolean.FALSE;
    }

    public final int getRowCount() {
        return rowCount;
    }

    public final Checkable[] getColumns() {
        return new Checkable[] { column };
    }
}
