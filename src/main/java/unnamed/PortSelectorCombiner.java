/*
 * Creates, for a scope, a publisher that joins the stored base cell with the scope's port selector
 * scalar through the all-of-two combiner.
 */
package unnamed;

import portal.publishers.ValueCell;
import syviza.definition.MibDefinitions;

final class PortSelectorCombiner implements PublisherSource {
    private ValueCell base;

    PortSelectorCombiner(final ValueCell left) {
        this.base = left;
    }

    @Override
    public ValueCell createPublisher(final Scope scope) {
        return AllTrueCombiner.allOfTwo(base, scope.scalarAll(MibDefinitions.portSelectorKey));
    }
}
