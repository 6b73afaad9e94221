/*
 * Derived value computed from two cells: the level's rank sizes the aux port, and the rate
 * together with its overhead sizes both the tdm and ethernet ports, giving options of UNKNOWN
 * connection type. getOperands exposes the two cells, level first, so the framework can track
 * them. createInput and wrapSource build the source cells from a scope.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.PublisherWrapper;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import wmt.common.framework.TransmissionRate;
import syviza.definition.MibDefinitions;

/**
 *
 * Operation that combines a priority level and a transmission rate into the
 * connection type options for the aux, tdm and ethernet ports.
 *
 */
public final class OperandPair implements Operation {
    private final ValueCell level;
    private final ValueCell rate;
    public static final OperandFactory FACTORY = new DefaultPublisherFactory();

    public static ValueCell wrapSource(final Scope scope) {
        return new PublisherWrapper(FACTORY.create(scope));
    }

    public OperandPair(ValueCell operand1, ValueCell operand2) {
        this.level = operand1;
        this.rate = operand2;
    }

    /**
     * Both cells are read on every call; a null level or rate fails here with a
     * NullPointerException at getRank or getOverhead.
     */
    public Object operate() {
        ConnectionSize both = ConnectionSize.createBoth((TransmissionRate) this.rate.getValue(),
                ((TransmissionRate) this.rate.getValue()).getOverhead());
        // The tdm and ethernet entries share one ConnectionSize instance.
        return new ConnectionTypeOptions(ConnectionType.UNKNOWN,
                Pair.create(PortType.aux, ConnectionSize.createAux(((PriorityLevel) this.level.getValue()).getRank())),
                Pair.create(PortType.tdm, both), Pair.create(PortType.ethernet, both));
    }

    public Stateful[] getOperands() {
        return new ValueCell[]{this.level, this.rate};
    }

    /**
     * Values written to the result are not pushed back into the level or rate cells.
     */
    public void inverse(Object value) { }

    public static ValueCell createInput(final Scope scope) {
        ValueCell output;
        // Reads the priority level MIB value through the level registry.
        output = scope.scalarWithSpeed(MibDefinitions.priorityLevel, PriorityLevel.descriptor);

        return output;
    }
}
