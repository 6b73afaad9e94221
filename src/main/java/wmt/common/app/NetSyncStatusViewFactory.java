/*
 * Each createView call returns a new NetSyncStatusPanel on the given parent scope, so separate
 * views never share one panel.
 */
package wmt.common.app;

import unnamed.NetSyncStatusPanel;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

final class NetSyncStatusViewFactory implements ViewFactory
{
	NetSyncStatusViewFactory(final PluginViewFactory app) { }

	public final PanelProvider createView(final Scope parentScope,
			final wmt.common.framework.LogicalComponent2 logicalComponent2)
	{
		return new NetSyncStatusPanel(parentScope);
	}	
}
