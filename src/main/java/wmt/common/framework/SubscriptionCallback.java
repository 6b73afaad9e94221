package wmt.common.framework;

import unnamed.ConnectionStatus;
import unnamed.StateChangeEvent;
import unnamed.ValueListener;

/**
 * Tells the manager's state listeners about the address each time its session comes up.
 */
final class SubscriptionCallback implements ValueListener
{
	private final ConnectionManager manager;
	private final unnamed.IpAddress address;

	SubscriptionCallback(ConnectionManager manager, unnamed.IpAddress address)
	{
		this.manager = manager;
		this.address = address;
	}

	public final void onValueChanged(StateChangeEvent event)
	{
		if (event.getState() == ConnectionStatus.CONNECTED)
		{
			manager.fireConnected(address);
		}
	}
}
