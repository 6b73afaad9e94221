/*
 * Value object for one circuit endpoint: a CircuitKey built from port group type, context,
 * connection type, transmission rate and port kind, plus a delay and a device mode kept outside
 * the key. The of and ofMode factories fill in defaults for common endpoints, and of returns the
 * shared sentinel when the context is invalid. Equality, hashing and ordering all go through the
 * key alone, so instances that differ only in delay or mode are equal and sort together.
 * createCircuit turns an endpoint into a CircuitSize by port group type, and describe builds a
 * display label from mode, slot and channel.
 */
package unnamed;

import portal.publishers.OperationNode;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;
import wmt.common.framework.PortGroupType;
import wmt.common.framework.TransmissionRate;

public final class BundleConnectable implements Comparable
{
    /**
     * Returned by of for ContextId.INVALID, so callers can get this same instance back; its key
     * has a null transmission rate.
     */
    public static final BundleConnectable sentinel = new BundleConnectable(
            PortGroupType.ETHERNET_TDM,
            ContextId.INVALID,
            ConnectionType.UNKNOWN,
            DeviceType.noneType,
            PortKind.none,
            0,
            null);

    /**
     * Built from the same arguments as sentinel, so the two are equal under equals and hashCode
     * even though they are distinct objects.
     */
    public static final BundleConnectable standardConnectable = new BundleConnectable(
            PortGroupType.ETHERNET_TDM,
            ContextId.INVALID,
            ConnectionType.UNKNOWN,
            DeviceType.noneType,
            PortKind.none,
            0,
            null);

    /**
     * Holds every field that takes part in equals, hashCode and compareTo; delay and mode are
     * deliberately outside it.
     */
    final CircuitKey key;

    /**
     * Only read by createCircuit for ETHERNET_TDM endpoints and copied by withSubConnectable.
     */
    private final long delay;

    private final DeviceType mode;

    /**
     * Shorthand for a TDM-mode endpoint that supports both Ethernet and TDM at E1 rate with zero
     * delay.
     */
    public BundleConnectable(PortGroupType ectableType, ContextId contextId, ConnectionType subit)
    {
        this(ectableType, contextId, subit, DeviceType.tdmTypeT, PortKind.ethernetAndTdm, 0,
                TransmissionRate.E1);
    }

    public BundleConnectable(PortGroupType ectableType, ContextId contextId, ConnectionType subit, DeviceType mode,
                             PortKind side, long delay, TransmissionRate unit)
    {
        this.key = new CircuitKey(ectableType, contextId, subit, unit, side);
        this.delay = delay;
        this.mode = mode;
    }

    /**
     * The PortKind argument becomes the key's supported side; mode is fixed to noneType, so
     * isDefaultMode is true for these instances.
     */
    public BundleConnectable(PortGroupType ectableType, ContextId forCtxt, ConnectionType itCable, PortKind rate,
                             TransmissionRate forRate)
    {
        this.key = new CircuitKey(ectableType, forCtxt, itCable, forRate, rate);
        this.delay = 0;
        this.mode = DeviceType.noneType;
    }

    /**
     * Picks the size by port group type. ETHERNET_TDM uses this endpoint's delay, rate and
     * supported side; AUX ignores forType; WAYSIDE forces zero delay, E1 and TDM; any other type
     * takes its speed from forType and supports no port kind.
     */
    public final CircuitSize createCircuit(CircuitType forType)
    {
        if (this.key._circuitType == PortGroupType.ETHERNET_TDM) {
            return CircuitSize.createStandard(delay, this.key._unit, forType, key._supported);
        } else if (this.key._circuitType == PortGroupType.AUX) {
            return CircuitSize.createAux();
        } else if (this.key._circuitType == PortGroupType.WAYSIDE) {
            return CircuitSize.createStandard(0, TransmissionRate.E1, forType, PortKind.tdm);
        } else {
            return CircuitSize.createStandard(0, forType.getSpeed(), forType, PortKind.none);
        }
    }

    /**
     * Compares keys only, so mode and delay never affect equality; any non-BundleConnectable,
     * including null, is unequal.
     */
    public final boolean equals(Object other)
    {
        if (other instanceof BundleConnectable) {
            return this.key.equals(((BundleConnectable) other).key);
        }
        return false;
    }

    public final int hashCode()
    {
        return this.key.hashCode();
    }

    /**
     * Orders by key, matching equals and hashCode in ignoring mode and delay.
     */
    public final int compareKey(BundleConnectable other)
    {
        return this.key.compareTo(other.key);
    }

    public final PortGroupType getCircuitType()
    {
        return this.key._circuitType;
    }

    public final ContextId getContextId()
    {
        return this.key._contextId;
    }

    public final DeviceType getMode()
    {
        return mode;
    }

    public final ConnectionType getSubConnectable()
    {
        return this.key._subConnectable;
    }

    public final String toString()
    {
        return new StringBuffer().append("BundleConnectable: (").append(
                key).append("),").append(mode).toString();
    }

    /**
     * Same as the three-argument form with ConnectionType.UNKNOWN.
     */
    public static BundleConnectable of(ContextId forCtxt, PortGroupType forCable)
    {
        return of(forCtxt, forCable, ConnectionType.UNKNOWN);
    }

    public static BundleConnectable of(ContextId forCtxt, PortGroupType forCable, ConnectionType forRate)
    {
        // The check is by reference, so only the INVALID constant itself yields the sentinel;
        // every other context gets a new default-mode instance with UNKNOWN rate.
        if (forCtxt == ContextId.INVALID) {
            return sentinel;
        } else {
            return new BundleConnectable(forCable, forCtxt, forRate, DeviceType.noneType,
                    PortKind.none, 0, TransmissionRate.UNKNOWN);
        }
    }

    /**
     * Wraps this endpoint and the scope's resolver publisher in a FilteredOperation and returns a
     * node over both.
     */
    public final ValueCell buildPublisher(Scope scope)
    {
        ValueCell publisher = ConditionResolver.forScope(
                scope).getPublisher();
        FilteredOperation operation = new FilteredOperation(this, publisher);
        return new OperationNode(operation, publisher);
    }

    public final boolean isDefaultMode()
    {
        return mode == DeviceType.noneType;
    }

    /**
     * Copies every field except the connection type into a new instance; this instance is left
     * unchanged.
     */
    public final BundleConnectable withSubConnectable(ConnectionType subit)
    {
        BundleConnectable neutralMates = new BundleConnectable(key._circuitType, 
                key._contextId, subit, mode, key._supported, delay, key._unit);
        return neutralMates;
    }

    /**
     * Endpoints of different port group types never match. For ETHERNET_TDM the merged port kinds
     * must leave something in common, and for any other shared type a match is automatic.
     */
    public final boolean isCompatible(BundleConnectable other)
    {
        if (key._circuitType != other.key._circuitType) {
            return false;
        } else if (key._circuitType == PortGroupType.ETHERNET_TDM) {
            return key._supported.merge(other.key._supported) != PortKind.none;
        } else {
            return true;
        }
    }

    public final boolean hasContext()
    {
        // The null check comes first so that a null context reads as false instead of failing.
        return key._contextId != null && key._contextId.isTerminalOrIdu();
    }

    public final boolean isSubConnectableRoot()
    {
        return key._subConnectable == ConnectionType.DPP_100;
    }

    /**
     * Builds an Ethernet endpoint at MBPS with zero delay; isROC picks racType, otherwise
     * dacGeLlType.
     */
    public static BundleConnectable ofMode(ContextId forCtxt, ConnectionType subit, boolean isROC)
    {
        DeviceType devType;
        if (isROC) {
            devType = DeviceType.racType;
        } else {
            devType = DeviceType.dacGeLlType;
        }
        return new BundleConnectable(PortGroupType.ETHERNET_TDM, forCtxt, subit, devType,
                PortKind.ethernet, 0, TransmissionRate.MBPS);
    }

    public static BundleConnectable ofMode(ContextId forCtxt, ConnectionType itCable, DeviceType mode)
    {
        return new BundleConnectable(PortGroupType.ETHERNET_TDM, forCtxt, itCable, mode,
                PortKind.ethernet, 0, TransmissionRate.MBPS);
    }

    /**
     * True only for a side that can carry TDM but not Ethernet.
     */
    public final boolean isSupportedOnly()
    {
        return key._supported.isTdmCapable() && !key._supported.isEthernetCapable();
    }

    /**
     * Builds one of four labels, each made of a prefix, the context's slot number and a channel
     * word joined by single spaces. RAC modes use the RAC prefix with a primary or secondary word;
     * other modes use the ddrType display name, then the connection type's own description for a
     * primary channel or the secondary-channel string otherwise.
     */
    public final String describe()
    {
        ConnectionType itType = key._subConnectable;
        if (mode.isRac()) {
            if (itType.isPrimaryChannel()) {
                return new StringBuffer().append(
                        Strings.RAC_PREFIX.format(new String[0])).append(" ").append(
                        key._contextId.getSlotNumber()).append(
                        " ").append(Strings.RAC_PRIMARY.format(new String[0])).toString();
            } else {
                return new StringBuffer().append(
                        Strings.RAC_PREFIX.format(new String[0])).append(" ").append(
                        key._contextId.getSlotNumber()).append(
                        " ").append(Strings.RAC_SECONDARY.format(new String[0])).toString();
            }
        } else if (itType.isPrimaryChannel()) {
            return new StringBuffer().append(DeviceType.ddrType.getDisplayName()).append(" ").append(
                    key._contextId.getSlotNumber()).append(
                    " ").append(itType.describe(true)).toString();
        } else {
            return new StringBuffer().append(DeviceType.ddrType.getDisplayName()).append(" ").append(
                    key._contextId.getSlotNumber()).append(
                    " ").append(
                    Strings.SECONDARY_CHANNEL.format(new String[0])).toString();
        }
    }

    /**
     * Casts its argument, so comparing with anything other than a BundleConnectable throws
     * ClassCastException.
     */
    public final int compareTo(Object x0)
    {
        return compareKey((BundleConnectable) x0);
    }

    /**
     * The circuit size of this connectable for the given circuit type (see createCircuit).
     */
    public final CircuitSize sizeFor(CircuitType forType)
    {
        return createCircuit(forType);
    }

    public final boolean isAux()
    {
        return this.key._circuitType == PortGroupType.AUX;
    }
}
