package unnamed;

import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.PublisherWrapper;
import portal.publishers.ValueCell;
import syviza.definition.RepeaterMode;

/**
 * Creates a composite link context publisher.
 */
final class ContextPublisherFactory implements PublisherSource {

    /**
     * Creates a gated publisher for the link context.
     *
     * @param source input scope
     * @return a publisher for the configured link
     */
    public ValueCell createPublisher(Scope source) {

        // Get the gate
        ValueCell gate = PublisherFactory9.createGate(source);

        // Values from the scope
        ValueCell merged = PublisherFactory9.createMerged(source);

        // Combine values in a mixer
        ValueCell mixed = PublisherWrapper.wrap(new ValueBinding(this, merged));

        // Gate value
        return ConditionalValue.conditional(gate, mixed,
                                             new ConstantBinding(RepeaterMode.standard,
                                                                  (byte) 0));
    }

}
