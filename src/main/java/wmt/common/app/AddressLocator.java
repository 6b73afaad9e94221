/*
 * Presents a Terminal as both a locatable item and a target host. The IP address comes from the
 * terminal's getHost(), and the location is the static Terminal.log shared by every instance.
 * Subscriber registration is accepted but stores nothing.
 */
package wmt.common.app;

import unnamed.IpAddress;

import wmt.common.framework.LocationDescriptor;
import wmt.common.framework.Locatable;
import wmt.common.framework.TargetHost;
import wmt.common.framework.TargetSubscriber;

final class AddressLocator
    implements Locatable, TargetHost
{

    public final IpAddress getIpAddress()
    {
        return host.getHost();
    }

    /**
     * Nothing is kept, so no subscriber added here is ever notified through this object.
     */
    public final void addTargetSubscriber(TargetSubscriber subscriber)
    {
    }

    public final LocationDescriptor getLocation()
    {
        return Terminal.log;
    }

    private AddressLocator(Terminal terminal, byte unused)
    {
        host = terminal;
    }
    
    AddressLocator(Terminal terminal)
    {
        this(terminal, (byte)0);
    }

    private Terminal host;
}
