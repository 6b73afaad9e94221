package unnamed;

import portal.publishers.Operation2;
import portal.publishers.RowReference;
import portal.publishers.Table;

/**
 * Finds the instance of the first table row whose key columns equal those of the given row.
 */
final class RowLinkOperation implements Operation2 {
    private final RowReference row;
    private final Table table;
    private final PairHolder[] keys;

    RowLinkOperation(RowReference row, Table table, PairHolder[] keys) {
        this.row = row;
        this.table = table;
        this.keys = keys;
    }

    public final Object operate() {
        for (int i = 0; i < this.table.size2(); i++) {
            if (matches(i)) {
                return this.table.getValue(i, Table.INSTANCE_COLUMN);
            }
        }
        return null;
    }

    private boolean matches(int i) {
        for (int k = 0; k < this.keys.length; k++) {
            if (!Checks.equalsNullSafe(this.row.getValue2(this.keys[k].getFirst()),
                    this.table.getValue(i, this.keys[k].getSecond()))) {
                return false;
            }
        }
        return true;
    }
}
