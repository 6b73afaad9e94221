/*
 * Derives a port-name map from one mode value. operate reads the VLAN input cell built from the
 * scope and maps CHANNEL_0 to "AP" only when the mode is ElementType.OCTONARY; otherwise the map
 * is empty. inverse does nothing. Equality and hashing use only the context id taken from the
 * scope.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Operand;
import portal.publishers.Operation;
import portal.publishers.Stateful;
import wmt.common.framework.ContextId;

final class ApMapOperator implements Operation
{
    private final ContextId contextId;
    private portal.publishers.ValueCell modeSource;


    public ApMapOperator(Scope option)
    {
        contextId = option.getScope().getAd();
        modeSource = VlanOperator.buildVlanInput(option);
    }


    public final void inverse(Object value)
    {
    }


    public final Stateful[] getOperands()
    {
        return new Stateful[] {modeSource};
    }


    public final boolean equals(Object otherObject)
    {
        ApMapOperator other;
        // Two operators match only when they hold the very same ContextId instance, compared by
        // reference; the mode cell is not compared.
        if (otherObject == null || otherObject.getClass() != this.getClass() ||
                (other = (ApMapOperator)otherObject).contextId != this.contextId)
        {
            return false;
        }

        return true;
    }


    public final int hashCode()
    {
        return contextId.hashCode();
    }


    public final Object operate()
    {
        Map<ConnectionType, String> nameMap = new HashMap<ConnectionType, String>();
        Object mode = modeSource.getValue();

        // The mode is compared by reference, so any other value, including null, yields an empty
        // PortNameMap.
        if (mode == ElementType.OCTONARY)
        {
            nameMap.put(ConnectionType.CHANNEL_0, "AP");
        }

        return new PortNameMap(nameMap);
    }
}
