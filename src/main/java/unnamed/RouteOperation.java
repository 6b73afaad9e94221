package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;
import wmt.common.framework.TransmissionRate;

/**
 * The connection type options of a DAC plugin: its tributaries at the configured rate, sized by
 * the capability for the rate and link type, plus the wayside E1 or the Ethernet capacity that
 * the link type carries.
 */
public final class RouteOperation implements Operation
{
    /** The factory registered for the DAC device type. */
    public static final OperandFactory defaultTag = new RouteOperationFactory();

    /** The Ethernet capacity, in Mbit/s, that the plugin carries on an Ethernet link. */
    private static final ObjectDef ETHERNET_CAPACITY = ObjectDefinitions.getInstance().getObject("DAC_ETHERNET_CAPACITY");

    /** The period over which the bit error rate is measured. */
    private static final ObjectDef BER_DURATION = ObjectDefinitions.getInstance().getObject("SMX_BER_DURATION");

    /** The bit error rate above which the SMX reports an error. */
    private static final ObjectDef BER_TOLERANCE = ObjectDefinitions.getInstance().getObject("SMX_BER_TOLERANCE");

    private final ValueCell linkType;
    private final ValueCell rate;
    private final ObjectOperations operations;
    private final ValueCell ethernetCapacity;

    public RouteOperation(ValueCell linkType, ValueCell rate, ObjectOperations operations, ValueCell ethernetCapacity)
    {
        this.linkType = linkType;
        this.rate = rate;
        this.operations = operations;
        this.ethernetCapacity = ethernetCapacity;
    }

    /** The link type of the plugin (a LinkType2). */
    public static ValueCell getFlagPublisher(Scope scope)
    {
        return scope.scalarAll(MibDefinitions.lineParameter);
    }

    /** The tributary rate of the plugin (a TransmissionRate). */
    public static ValueCell createRoutePublisher(Scope scope)
    {
        return scope.scalarAll(MibDefinitions.tributaryRate);
    }

    /** The Ethernet capacity that the plugin carries. */
    public static ValueCell createSelectorPublisher(Scope scope)
    {
        return scope.scalarAll(ETHERNET_CAPACITY);
    }

    public static ValueCell getDurationPublisher(Scope scope)
    {
        return scope.scalarAll(BER_DURATION);
    }

    /** The SMX media type. */
    public static ValueCell getCountPublisher(Scope scope)
    {
        return scope.scalarAll(MibDefinitions.smxMediaType);
    }

    /** The SMX frame type. */
    public static ValueCell getRatePublisher(Scope scope)
    {
        return scope.scalarAll(MibDefinitions.smxFrameType);
    }

    public static ValueCell getTolerancePublisher(Scope scope)
    {
        return scope.scalarAll(BER_TOLERANCE);
    }

    public final Stateful[] getOperands()
    {
        return new Stateful[] { this.linkType, this.rate, this.operations.getDispatcher(), this.ethernetCapacity };
    }

    /**
     * Nothing is written back; the options are derived values.
     */
    public final void inverse(Object value)
    {
    }

    public final Object operate()
    {
        TransmissionRate unit = (TransmissionRate) this.rate.getValue();
        LinkType2 type = (LinkType2) this.linkType.getValue();
        List pairs = new ArrayList();
        pairs.add(Pair.create(PortType.tdm, ConnectionSize.createTdm(unit, this.operations.computeLayout(unit, type))));
        // The wayside E1 and the Ethernet capacity are offered only on the link types that carry them.
        if (LinkType2.E1_WAYSIDE.equals(type))
            pairs.add(Pair.create(PortType.wayside, ConnectionSize.createWayside(1)));
        if (LinkType2.ETHERNET.equals(type))
        {
            Decimal capacity = (Decimal) this.ethernetCapacity.getValue();
            // Sized as the circuit tables size Ethernet (TdmBandTable): bit/s, counted in the tributaries' unit.
            pairs.add(Pair.create(PortType.ethernet, ConnectionSize.createEthernet(new RateTable(unit.getTimestamp()), capacity == null ? 0L : capacity.longValue() * 1000000L)));
        }
        List result = new ArrayList();
        result.add(new ConnectionTypeOptions(ConnectionType.UNKNOWN, pairs));
        return result;
    }
}
