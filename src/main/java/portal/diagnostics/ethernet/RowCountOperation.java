package portal.diagnostics.ethernet;

import portal.publishers.Operation2;
import portal.publishers.Table;

import unnamed.Decimal;

/**
 * Publishes the current row count of a table as a Decimal.
 */
final class RowCountOperation implements Operation2 {
    private Table table;

    RowCountOperation(final Table table) {
        this.table = table;
    }

    public final Object operate() {
        return new Decimal(this.table.size2());
    }
}
