/*
 * Creates, for a scope, a conditional publisher that uses the scope's gate to choose between its
 * enabled scalar and a constant false.
 */
package unnamed;

import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.ValueCell;
import syviza.definition.MibDefinitions;

final class ZeroDefaultFactory implements PublisherSource {
    @Override
    public ValueCell createPublisher(final Scope scope) {
        return ConditionalValue.conditional(PublisherFactory9.createGate(scope),
                scope.scalarAll(MibDefinitions.enabledKey), new ConstantBinding(Boolean.FALSE, (byte) 0));
    }
}
