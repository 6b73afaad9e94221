/*
 * Each createView call returns a new TrapDestinationsPanel built on the given parent scope, so
 * separate views never share a panel.
 */
package wmt.common.app;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

final class TrapDestinationsViewFactory implements ViewFactory
{
	TrapDestinationsViewFactory(final PluginViewFactory app) { }

	public final PanelProvider createView(final Scope parentScope,
			final wmt.common.framework.LogicalComponent2 logicalComponent2)
	{
		return new portal.config.networking.TrapDestinationsPanel(parentScope);
	}
}
