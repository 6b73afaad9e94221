/*
 * Builds a new ProxySettingsPanel per call from the parent scope and the connected state of the
 * application's status monitor, looked up at call time.
 */
package wmt.common.app;

import unnamed.PanelProvider;
import unnamed.ProxySettingsPanel;
import unnamed.Scope;
import unnamed.ViewFactory;

final class ProxySettingsViewFactory implements ViewFactory
{
	private PluginViewFactory app;

	ProxySettingsViewFactory(final PluginViewFactory app)
	{
		this.app = app;
	}

	public final PanelProvider createView(final Scope parentScope,
			final wmt.common.framework.LogicalComponent2 logicalComponent2)
	{
		return new ProxySettingsPanel(parentScope,
			this.app.environment.getStatusMonitor().getConnectedState());
	}
}
