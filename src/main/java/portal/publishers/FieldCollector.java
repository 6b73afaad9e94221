/*
 * Walks a table row set row by row. Each row's instance identifier is resolved through the request
 * to an item source, and the cell for each of that source's items is checked.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.List;

import unnamed.QueryOptions;
import unnamed.RecordRequest;
import unnamed.ItemSource;
import unnamed.ObjectIdentifier2;
import unnamed.Pair;

/**
 * Collects (item, cell) pairs for every cell that has a pending change. The table must be set
 * through setRowSet first.
 */
public final class FieldCollector implements RecordSource {
    private TableRowSet table;

    public final List readRecords(final RecordRequest h) {
        final ArrayList list = new ArrayList();
        // Rows are visited in order, and items in the order getItems returns them, which sets the
        // order of the result. Calling this before setRowSet fails on the null table.
        for (int i = 0; i < this.table.rowCount(); ++i) {
            final ItemSource w;
            // The row's INSTANCE_COLUMN value is cast to ObjectIdentifier2 and passed to the
            // request to find that row's items.
            final QueryOptions[] fns = (w = h.getItemSource((ObjectIdentifier2) this.table.getValue(i, StandardColumns.INSTANCE_COLUMN))).getItems();
            final QueryOptions[] array;
            final int length = (array = fns).length;
            for (int j = 0; j < length; ++j) {
                final QueryOptions fn;
                final RadioValue cell;
                // The cell is looked up by row index and by the item's definition.
                if ((cell = this.table.getCell(i, (fn = array[j]).getDefinition())).hasPendingChange()) {
                    list.add(Pair.create(fn, cell));
                }
            }
        }
        return list;
    }

    public final void setRowSet(final TableRowSet a) {
        this.table = a;
    }
}
