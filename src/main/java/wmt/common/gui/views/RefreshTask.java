/*
 * Refresh callback that passes its owning view to the view's static refreshStatus method each time
 * it runs.
 */
package wmt.common.gui.views;

import unnamed.Refreshable2;

/**
 * updates the display with status information
 */
final class RefreshTask implements Refreshable2
{
	private LinkPluginConfigView2 owner;

	RefreshTask( LinkPluginConfigView2 view )
	{
		owner = view;
	}

	public void refresh()
	{
		LinkPluginConfigView2.refreshStatus( owner );
	}
}
