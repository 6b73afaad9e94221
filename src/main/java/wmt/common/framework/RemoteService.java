/*
 * A service that also reports a target string and an IP address.
 */
package wmt.common.framework;

import unnamed.IpAddress;

public interface RemoteService extends ServiceModel
{

    public abstract String getTarget();

    public abstract IpAddress getIpAddress();
}
