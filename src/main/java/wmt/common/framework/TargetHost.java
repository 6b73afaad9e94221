package wmt.common.framework;

import unnamed.IpAddress;

/**
 * The terminal that components and sensors talk to: its current address, and the subscribers that
 * are told when the target changes.
 */
public interface TargetHost
{
	public IpAddress getIpAddress();

	public void addTargetSubscriber(TargetSubscriber subscriber);
}
