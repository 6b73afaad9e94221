package unnamed;

import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * The first of a grid's selected rows, or null when no row is selected.
 */
final class FirstItemOperation2 implements Operation2 {
    private ValueCell selectedRows;

    /**
     * The grid is not kept; only its selected rows publisher is read.
     */
    FirstItemOperation2(ResultGrid grid, ValueCell selectedRows) {
        this.selectedRows = selectedRows;
    }

    public final Object operate() {
        List rows = (List) this.selectedRows.getValue();
        if (rows == null || rows.isEmpty()) {
            return null;
        }
        return rows.get(0);
    }
}
