/*
 * Refresh callback that shuts the GUI down when four things hold: the mode cell has settled, an
 * original security mode was recorded, there is no connection, and the cell's value differs from
 * that original.
 */
package unnamed;

import portal.publishers.ValueCell;
import wmt.common.framework.ConnectionManager;

final class SecurityModeWatcher
	implements Refreshable2
{
	private ValueCell modePublisher;
	private TerminalController owner;

	SecurityModeWatcher(final TerminalController c, final ValueCell cell)
	{
		owner = c;
		modePublisher = cell;
	}

	public final void refresh()
	{
		if (modePublisher.isSettled())
		{
			if (owner._origSecurityMode != null)
			{
				if (!ConnectionManager.getInstance().hasConnection())
				{
					if (!owner._origSecurityMode.equals(modePublisher.getValue()))
					{
						GuiManager.shutdown();
					}
				}
			}
		}
	}
}
