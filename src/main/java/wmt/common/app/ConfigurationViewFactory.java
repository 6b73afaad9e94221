/*
 * Each createView call returns a new ConfigurationPanel on the given parent scope, so separate
 * views never share a panel.
 */
package wmt.common.app;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

final class ConfigurationViewFactory implements ViewFactory
{
	ConfigurationViewFactory(final PluginViewFactory app) { }

	public final PanelProvider createView(final Scope parentScope,
			final wmt.common.framework.LogicalComponent2 logicalComponent2)
	{

		return new wmt.common.gui.views.ConfigurationPanel(parentScope);
	}
}
