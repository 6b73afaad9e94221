package unnamed;

import portal.publishers.Operation2;
import portal.publishers.Table;

/**
 * True while the table holds at least one row (ScopeFeatures).
 */
final class TableRowsPresentOperation implements Operation2 {
    private Table table;

    TableRowsPresentOperation(Table table) {
        this.table = table;
    }

    public final Object operate() {
        return DisplayFlags.box(this.table.size2() > 0);
    }
}
