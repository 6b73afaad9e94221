package wmt.common.framework;

import unnamed.IpAddress;

/**
 * Receives notice that a device's IP address has changed.
 */
public interface IpAddressChangeListener
{
	//*** called when the IP address has changed

	public void changeIpAddress(IpAddress address);
}
