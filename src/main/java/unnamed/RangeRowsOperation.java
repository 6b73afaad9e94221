package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.RowValues;
import portal.publishers.Table;
import syviza.definition.ObjectDef;

/**
 * The rows of the key table, each with the from and to values of the same row of the range table
 * (both are columns of one table of the scope, read in the same row order).
 */
final class RangeRowsOperation implements Operation2 {
    private final Table keys;
    private final Table range;
    private final ObjectDef from;
    private final ObjectDef to;

    RangeRowsOperation(Table keys, Table range, ObjectDef from, ObjectDef to) {
        this.keys = keys;
        this.range = range;
        this.from = from;
        this.to = to;
    }

    public final Object operate() {
        List rows = new ArrayList();
        for (int i = 0; i < this.keys.size2(); i++) {
            RowValues row = new RowValues(this.keys, i, this.keys.getColumns());
            if (i < this.range.size2()) {
                row = row.withValue(this.from, this.range.getValue(i, this.from)).withValue(this.to, this.range.getValue(i, this.to));
            }
            rows.add(row);
        }
        return rows;
    }
}
