package unnamed;

import portal.publishers.Operation2;
import portal.publishers.Table;

/**
 * Whether a loaded table holds no unsent change.
 */
final class TableIdleOperation implements Operation2 {
    private final Table table;

    TableIdleOperation(Table table) {
        this.table = table;
    }

    public final Object operate() {
        return DisplayFlags.box(!table.isPending());
    }
}
