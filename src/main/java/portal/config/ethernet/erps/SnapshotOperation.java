/*
 * Operation that copies the key column of every node row, in row order, into a LimitedList with
 * the limit read from the cell as a Decimal. The list is rebuilt on each call, so it reflects the
 * table at that moment.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.Operation2;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import unnamed.Decimal;

final class SnapshotOperation implements Operation2 {

    private Table nodes;
    private Checkable key;
    private ValueCell source;

    SnapshotOperation(Table nodeTable, Checkable keyColumn, ValueCell limit) {
        nodes = nodeTable;
        key = keyColumn;
        source = limit;
    }

    public final Object operate() {
        List keys = new ArrayList();
        for (int i = 0; i < nodes.size2(); i++) {
            keys.add(nodes.getValue(i, key));
        }

        return new LimitedList(keys, ((Decimal)source.getValue()).intValue(), key);
    }
}
