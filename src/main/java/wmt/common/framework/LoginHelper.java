package wmt.common.framework;

import javax.swing.Timer;

import unnamed.IpAddress;
import unnamed.SecureTerminalConnection;

/**
 * Logs a new session on in the background. When that fails and retrying is asked for, the address
 * is tried again after a pause.
 */
final class LoginHelper extends Thread
{
	/**
	 * Pause in milliseconds before a failed login is tried again.
	 */
	private static final int RETRY_DELAY = 5000;

	final ConnectionManager manager;
	final IpAddress address;
	private final SecureTerminalConnection session;
	private final boolean retry;

	LoginHelper(ConnectionManager manager, SecureTerminalConnection session, IpAddress address, boolean retry)
	{
		super("Login " + address);
		this.manager = manager;
		this.session = session;
		this.address = address;
		this.retry = retry;
	}

	public final void run()
	{
		try
		{
			ConnectionManager.authorize(address, session, null);
		}
		catch (BaseFrameworkException e)
		{
			manager.removeSession(session);
			// Only one retry is pending for an address at a time.
			if (retry && ConnectionManager.retrying.add(address))
			{
				Timer timer = new Timer(RETRY_DELAY, new RetryActionListener(this));
				timer.setRepeats(false);
				timer.start();
			}
		}
		finally
		{
			ConnectionManager.connecting.remove(address);
		}
	}
}
