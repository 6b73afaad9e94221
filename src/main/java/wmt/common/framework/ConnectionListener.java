package wmt.common.framework;

import javax.swing.SwingUtilities;

import unnamed.ConnectionStatus;
import unnamed.SecureTerminalConnection;
import unnamed.StateChangeEvent;
import unnamed.ValueListener;

/**
 * Drops a session whose connection has gone down or failed, then refreshes the manager's listeners
 * on the event thread.
 */
final class ConnectionListener implements ValueListener
{
	final ConnectionManager manager;

	ConnectionListener(ConnectionManager manager)
	{
		this.manager = manager;
	}

	public final void onValueChanged(StateChangeEvent event)
	{
		ConnectionStatus state = event.getState();
		if (state == ConnectionStatus.DISCONNECTED || state == ConnectionStatus.COMM_FAILED
				|| state == ConnectionStatus.DISRUPTED || state == ConnectionStatus.OUT_OF_RESOURCES)
		{
			manager.removeSession((SecureTerminalConnection) event.getSource());
			SwingUtilities.invokeLater(new StartupTask(this));
		}
	}
}
