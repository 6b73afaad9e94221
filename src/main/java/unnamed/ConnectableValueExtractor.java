/*
 * Reads the circuit type of a connection's connectable, falling back to ETHERNET_TDM when there is
 * no connectable or it has no type.
 */
package unnamed;

import portal.publishers.ReflectiveInvoker;
import wmt.common.framework.PortGroupType;

final class ConnectableValueExtractor implements ReflectiveInvoker
{
    public final Object invoke(final Object target)
    {
        // The target must be a ConnectionInfo; any other object makes the cast throw.
        final ConnectionInfo ci = (ConnectionInfo)target;
        final BundleConnectable connectable = ci.getConnectable();

        PortGroupType result;

        if (connectable == null || connectable.getCircuitType() == null)
        {
            result = PortGroupType.ETHERNET_TDM;
        }
        else
        {
            result = connectable.getCircuitType();
        }

        return result;
    }
}
