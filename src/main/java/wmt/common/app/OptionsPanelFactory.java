/*
 * Builds a new OptionsPanel per call, passing whether the stored application's capabilities are
 * enabled at that moment, plus the parent scope.
 */
package wmt.common.app;

import unnamed.OptionsPanel;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

final class OptionsPanelFactory implements ViewFactory
{
	private PluginViewFactory app;

	OptionsPanelFactory(final PluginViewFactory app)
	{
		this.app = app;
	}

	public final PanelProvider createView(final Scope parentScope,
			final wmt.common.framework.LogicalComponent2 logicalComponent2)
	{
		return new OptionsPanel(this.app.capabilities.isEnabled(), parentScope);
	}
}
