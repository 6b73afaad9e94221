/*
 * Supplies, for any scope, that scope's combined scalar publisher for the access queue key.
 */
package unnamed;

import portal.publishers.ValueCell;
import syviza.definition.MibDefinitions;

final class AqAccessor implements PublisherSource {
    @Override
    public ValueCell createPublisher(final Scope scope) {
        return scope.scalarAll(MibDefinitions.accessQueueKey);
    }
}
