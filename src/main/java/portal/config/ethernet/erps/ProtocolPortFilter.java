/*
 * Filter that keeps a PortGroup only when none of its ports has the same secondary value as the
 * given protection port; with no protection port, or PORT_NONE, every group passes. equals and
 * hashCode delegate to ReflectionUtils over this object.
 */
package portal.config.ethernet.erps;

import java.util.SortedSet;

import unnamed.Expression2;
import unnamed.ObjectFilter;
import unnamed.PortGroup;
import unnamed.ProtectedChannel;
import unnamed.ReflectionUtils;
import unnamed.ShelfSlot;

public final class ProtocolPortFilter implements ObjectFilter, Expression2
{
    private final ShelfSlot _protPort;

    public ProtocolPortFilter(ShelfSlot protPort)
    {
        _protPort = protPort;
    }

    public final boolean applies(PortGroup portGroup)
    {
        if (_protPort == null || _protPort == ShelfSlot.PORT_NONE)
            return true;

        // Unchecked cast; each element is read as a ProtectedChannel.
        SortedSet<ProtectedChannel> ports = (SortedSet<ProtectedChannel>) portGroup.getPorts();
        for (ProtectedChannel port : ports)
        {
            // One matching port is enough to reject the group; an empty group passes.
            if (port.getSecondary().equals(_protPort.getSecondary()))
            {
                return false;
            }
        }

        return true;
    }

    public final boolean equals(Object obj)
    {
        return ReflectionUtils.reflectionEquals(this, obj);
    }

    public final int hashCode()
    {
        return ReflectionUtils.reflectionHashCode(this);
    }

    /**
     * Object entry point for ObjectFilter; an argument that is not a PortGroup throws
     * ClassCastException.
     */
    public final boolean applies(Object obj)
    {
        return applies((PortGroup) obj);
    }
}
