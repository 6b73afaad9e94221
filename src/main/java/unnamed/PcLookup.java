/*
 * Builds one conditional publisher from three parts: a component-registry cell selected by
 * HasFlagFilter, the scope-wide flag scalar, and the constant FALSE.
 */
package unnamed;

import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.ValueCell;
import syviza.definition.ObjectDefConstants;

final class PcLookup implements PublisherSource {
    public final ValueCell createPublisher(Scope scope) {
        ValueCell cell = ComponentRegistry.forFilter(scope, new HasFlagFilter());

        return ConditionalValue.conditional(cell, scope.scalarAll(ObjectDefConstants.flagDef), ConstantBinding.FALSE);
    }
}
