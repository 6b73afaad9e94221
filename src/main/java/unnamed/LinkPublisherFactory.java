package unnamed;

import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.PublisherWrapper;
import portal.publishers.ValueCell;
import syviza.definition.MibDefinitions;
import syviza.definition.RepeaterMode;

/**
 * Creates a composite link publisher.
 */
final class LinkPublisherFactory implements PublisherSource {

    /**
     * Creates a gated publisher for the configured link.
     *
     * @param source input scope
     * @return a publisher for the configured link
     */
    public ValueCell createPublisher(Scope source) {

        // Get the gate
        ValueCell gate = PublisherFactory9.createGate(source);

        // Values from the scope
        ValueCell lPub = source.scalarAll(MibDefinitions.linkConfigA);
        // The A and B link configuration scalars are combined into a single value by the pair
        // operator.
        ValueCell lProto = source.scalarAll(MibDefinitions.linkConfigB);

        // Combine values in a mixer
        ValueCell mixed = PublisherWrapper.wrap(new PairOperator2(this, lPub, lProto));

        // Gate value
        return ConditionalValue.conditional(gate, mixed,
                                             new ConstantBinding(RepeaterMode.standard,
                                                                  (byte) 0));
    }

}
