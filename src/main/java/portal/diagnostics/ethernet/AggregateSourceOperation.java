package portal.diagnostics.ethernet;

import portal.publishers.Operation2;
import portal.publishers.Table;
import portal.publishers.ValueCell;

/**
 * Gives the port source table while this unit is the aggregation master, and null otherwise.
 */
final class AggregateSourceOperation implements Operation2 {
    private ValueCell isMaster;
    private Table table;

    AggregateSourceOperation(ValueCell isMaster, Table table) {
        this.isMaster = isMaster;
        this.table = table;
    }

    public final Object operate() {
        return Boolean.TRUE.equals(isMaster.getValue()) ? table : null;
    }
}
