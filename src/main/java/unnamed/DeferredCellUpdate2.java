package unnamed;

import portal.publishers.ChoosableTable;
import portal.publishers.RowValues;

/**
 * Writes saved row values back into a table at a row, run inside a publisher transaction.
 */
final class DeferredCellUpdate2 implements Runnable {
    private final ChoosableTable table;
    private final RowValues rowValues;
    private final int index;

    DeferredCellUpdate2(ChoosableTable table, RowValues rowValues, int index) {
        this.table = table;
        this.rowValues = rowValues;
        this.index = index;
    }

    public final void run() {
        // Overwrites the row, or appends one when the index is past the end.
        this.rowValues.pushTo(this.table, this.index);
    }
}
