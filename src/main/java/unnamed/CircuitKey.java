/*
 * Immutable key for a circuit made of its type, context ID, connectable, unit and supported
 * action. The constructor normalizes the action by type, equals and hashCode are delegated to
 * ReflectionUtils, and compareTo orders keys by context ID, then circuit type, then connectable
 * name.
 */
package unnamed;

import wmt.common.framework.ContextId;
import wmt.common.framework.PortGroupType;
import wmt.common.framework.TransmissionRate;

/**
 * Key identifying a circuit.
 */
final class CircuitKey implements Expression2 {

    /**
     * Circuit type.
     */
    final PortGroupType _circuitType;

    /**
     * Context ID.
     */
    final ContextId _contextId;

    /**
     * Connectable.
     */
    final ConnectionType _subConnectable;

    /**
     * Transmission (or other) unit.
     */
    final TransmissionRate _unit;

    /**
     * A flag indicating which possible actions are supported.
     */
    final PortKind _supported;

    /**
     * Example: with equal context IDs and types, a key with a null connectable sorts before one
     * with a connectable (-1); two null connectables compare as 0.
     */
    public int compareTo(CircuitKey that) {
        int ret = _contextId.compareTo(that._contextId);
        if (ret == 0)
            ret = _circuitType.compareTo(that._circuitType);
        if (ret == 0) {
            if (_subConnectable == that._subConnectable)
                ret = 0;
            else if (_subConnectable == null || that._subConnectable == null) {
                if (_subConnectable == null)
                    ret = -1;
                else
                    ret = 1;
            } else
                ret = _subConnectable.compareByName(that._subConnectable);
        }
        return ret;
    }

    /**
     * circuitType must not be null (checked only with assertions). An AUX type forces the action
     * to aux, and a WAYSIDE type stores none whatever action is passed.
     */
    public CircuitKey(PortGroupType circuitType, ContextId contextId, ConnectionType connectable,
            TransmissionRate unit, PortKind action) {

        if (!assertionsDisabled && circuitType == null)
            throw new AssertionError();

        if (circuitType == PortGroupType.AUX && action != PortKind.aux)
            action = PortKind.aux;
        _circuitType = circuitType;
        _contextId = contextId;
        _subConnectable = connectable;
        _unit = unit;
        if (circuitType == PortGroupType.WAYSIDE)
            _supported = PortKind.none;
        else
            _supported = action;
    }

    public boolean equals(Object obj) {
        return ReflectionUtils.reflectionEquals(this, obj);
    }

    public int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }

    /**
     * Fields are joined by commas in declaration order; a null field prints as "null".
     */
    public String toString() {
        return (new StringBuffer()).append(_circuitType).append(",").append(_contextId).append(",").append(
                _subConnectable).append(",").append(_unit).append(",").append(_supported).toString();
    }

    private static final boolean assertionsDisabled = !BundleConnectable.class.desiredAssertionStatus();
}
