package unnamed;

import portal.publishers.AllNodesCollector;
import portal.publishers.OperationNode;
import portal.publishers.ValueCell;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

final class PropertyFactory implements PublisherSource {
    PropertyFactory() {
    }

    /**
     * Publishes the distinct, sorted PROPERTY_VALUE entries from the whole table.
     */
    public final ValueCell createPublisher(Scope scope) {
        AllNodesCollector collector = scope.tableAll(new ObjectDef[]{MibDefinitions.PROPERTY_VALUE});
        return OperationNode.of(new DistinctSortedOperation(this, collector), collector);
    }
}
