package unnamed;

import portal.publishers.OperationNode;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import syviza.definition.ObjectDef;

/**
 * For one scope, the list of rows of the resolver's key table together with their from and to
 * values; LookupTable.createFilteredTable reduces these lists across a protected pair.
 */
final class RangeRowSource implements PublisherSource {
    private final FkResolver2 resolver;
    private final ObjectDef from;
    private final ObjectDef to;

    RangeRowSource(FkResolver2 resolver, ObjectDef from, ObjectDef to) {
        this.resolver = resolver;
        this.from = from;
        this.to = to;
    }

    public final ValueCell createPublisher(Scope scope) {
        Table keys = (Table) this.resolver.resolve(scope);
        Table range = scope.tableAll(new ObjectDef[] { this.from, this.to });
        return OperationNode.of(new RangeRowsOperation(keys, range, this.from, this.to), keys, range);
    }
}
