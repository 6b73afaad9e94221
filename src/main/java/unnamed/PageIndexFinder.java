package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * The rows selected in a grid, as a list that callers cannot change; empty when none is selected.
 */
final class PageIndexFinder implements Operation2 {
    private ValueCell selectedRows;

    /**
     * The grid is not kept; only its selected rows publisher is read.
     */
    PageIndexFinder(ResultGrid grid, ValueCell selectedRows) {
        this.selectedRows = selectedRows;
    }

    public final Object operate() {
        List rows = (List) this.selectedRows.getValue();
        if (rows == null) {
            return Collections.EMPTY_LIST;
        }
        return Collections.unmodifiableList(new ArrayList(rows));
    }
}
