package wmt.common.framework;

import unnamed.ActivityCounters;
import unnamed.SecureTerminalConnection;

/**
 * The activity counts of one terminal session: the requests it has sent (primary) and the
 * messages waiting to be read (secondary), read live from the session.
 */
final class SessionCounters implements ActivityCounters
{
	private final SecureTerminalConnection session;

	SessionCounters(SecureTerminalConnection session)
	{
		this.session = session;
	}

	public final int getPrimaryCount()
	{
		return session.getRequestCount();
	}

	public final int getSecondaryCount()
	{
		return session.getQueueSize();
	}
}
