/*
 * Builds a publisher from the scope's table of every PROPERTY_VALUE row, passed through a
 * DistinctSortedOperation node that takes the same collector as its input.
 */
package unnamed;

import portal.publishers.ExtendedRows;
import portal.publishers.OperationNode;
import portal.publishers.ValueCell;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

final class PropertyFactory implements PublisherSource {
    PropertyFactory() {
    }

    public final ValueCell createPublisher(Scope scope) {
        ExtendedRows collector = scope.tableAll(new ObjectDef[]{MibDefinitions.PROPERTY_VALUE});
        return OperationNode.of(new DistinctSortedOperation(this, collector), collector);
    }
}
