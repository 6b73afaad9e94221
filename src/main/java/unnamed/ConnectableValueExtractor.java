package unnamed;

import portal.publishers.ReflectiveInvoker;
import wmt.common.framework.CircuitType;

final class ConnectableValueExtractor implements ReflectiveInvoker
{
    /**
     * Falls back to ETHERNET_TDM when the connection has no connectable or the connectable has no
     * circuit type, so this never returns null.
     */
    public final Object invoke(final Object target)
    {
        final ConnectionInfo ci = (ConnectionInfo)target;
        final BundleConnectable connectable = ci.getConnectable();

        CircuitType result;

        if (connectable == null || connectable.getCircuitType() == null)
        {
            result = CircuitType.ETHERNET_TDM;
        }
        else
        {
            result = connectable.getCircuitType();
        }

        return result;
    }
}
