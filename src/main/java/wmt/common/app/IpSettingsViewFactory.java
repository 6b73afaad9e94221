/*
 * Each createView call returns a new IpSettingsPanel built on the given parent scope, so views are
 * not shared between calls.
 */
package wmt.common.app;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

import wmt.common.gui.views.IpSettingsPanel;

final class IpSettingsViewFactory implements ViewFactory
{
	IpSettingsViewFactory(final PluginViewFactory app) { }

	public final PanelProvider createView(final Scope parentScope,
			final wmt.common.framework.LogicalComponent2 logicalComponent2)
	{
		return new IpSettingsPanel(parentScope);
	}
}
