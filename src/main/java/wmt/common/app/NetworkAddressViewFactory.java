/*
 * Builds each NetworkAddressPanel from the publisher source that
 * PluginViewFactory.publisherSourceOf gives for the stored application rather than from the parent
 * scope.
 */
package wmt.common.app;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

import wmt.common.gui.views.NetworkAddressPanel;

final class NetworkAddressViewFactory implements ViewFactory
{
	private PluginViewFactory app;

	NetworkAddressViewFactory(final PluginViewFactory app)
	{
		this.app = app;
	}

	public final PanelProvider createView(final Scope parentScope,
			final wmt.common.framework.LogicalComponent2 logicalComponent2)
	{
		return new NetworkAddressPanel(PluginViewFactory.publisherSourceOf(this.app));
	}
}
