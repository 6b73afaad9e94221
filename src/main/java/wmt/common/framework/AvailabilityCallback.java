package wmt.common.framework;

import unnamed.BooleanListener;
import unnamed.IpAddress;
import unnamed.ValueSink;

/**
 * Tells each state listener whether the given address is, for now, read only: true until its
 * session is connected.
 */
final class AvailabilityCallback implements ValueSink
{
	private final ConnectionManager manager;
	private final IpAddress address;

	AvailabilityCallback(ConnectionManager manager, IpAddress address)
	{
		this.manager = manager;
		this.address = address;
	}

	public final void accept(Object listener)
	{
		((BooleanListener) listener).onStateChanged(!ConnectionManager.isConnected(manager, address));
	}
}
