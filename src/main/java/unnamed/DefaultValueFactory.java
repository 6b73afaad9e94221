/*
 * Builds a conditional publisher from the scope's condition and true scalars, with a constant
 * not-applicable capacity as the third argument.
 */
package unnamed;

import portal.publishers.ConstantPublisher;
import portal.publishers.PublisherFunctions;
import portal.publishers.ValueCell;
import syviza.definition.LlMinCapacity;
import syviza.definition.MibKeys;

/**
 * creates a conditional publisher whose fallback is the not-applicable
 * capacity.
 */
final class DefaultValueFactory implements PublisherSource {

    public ValueCell createPublisher(
            Scope context) {
        // Both scalars are read through scalarAll on the scope passed in, so the result is tied to
        // that scope.
        return PublisherFunctions.conditional(
                context.scalarAll(MibKeys.conditionKey),
                context.scalarAll(MibKeys.trueKey),
                new ConstantPublisher(LlMinCapacity.notApplicable, (byte)0));
    }
}
