/*
 * Declares a managed component notified of a services event with an IP address.
 */
package wmt.common.framework;

import unnamed.IpAddress;

public interface TerminalServicesListener
    extends ManagedComponent
{

    public abstract void onServicesEvent(IpAddress address);
}
