/*
 * Supplies, for any scope, that scope's combined scalar publisher for the secondary key.
 */
package unnamed;

import portal.publishers.ValueCell;
import syviza.definition.MibDefinitions;

final class SecondaryKeyAccessor implements PublisherSource {
    @Override
    public ValueCell createPublisher(final Scope scope) {
        return scope.scalarAll(MibDefinitions.secondaryKey);
    }
}
