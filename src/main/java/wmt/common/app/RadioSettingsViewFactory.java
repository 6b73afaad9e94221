/*
 * Each createView call returns a new RadioSettingsPanel built on the given parent scope, so
 * separate views never share a panel.
 */
package wmt.common.app;

import unnamed.PanelProvider;
import unnamed.RadioSettingsPanel;
import unnamed.Scope;
import unnamed.ViewFactory;

final class RadioSettingsViewFactory implements ViewFactory
{
	RadioSettingsViewFactory(final PluginViewFactory app) { }

	public final PanelProvider createView(final Scope parentScope,
			final wmt.common.framework.LogicalComponent2 logicalComponent2)
	{
		return new RadioSettingsPanel(parentScope);
	}
}
