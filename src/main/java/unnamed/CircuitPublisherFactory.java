/*
 * Gives the circuit-enabled value while the gate from PublisherFactory9 holds, and the constant
 * false cell otherwise.
 */
package unnamed;

final class CircuitPublisherFactory implements PublisherSource {

    public final portal.publishers.ValueCell createPublisher(Scope safeModel) {
        return portal.publishers.ConditionalValue.conditional(
                PublisherFactory9.createGate(safeModel),
                safeModel.scalarAll(syviza.definition.MibDefinitions.circuitEnabled),
                portal.publishers.ConstantBinding.falseCell);
    }
}
