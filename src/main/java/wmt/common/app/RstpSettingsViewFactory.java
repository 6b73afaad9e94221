/*
 * Delegates creation to the static RstpSettingsPanel.create, which gets the parent scope, instead
 * of calling a constructor, so the returned panel comes from that method.
 */
package wmt.common.app;

import portal.config.ethernet.erps.RstpSettingsPanel;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

final class RstpSettingsViewFactory implements ViewFactory
{
	RstpSettingsViewFactory(final PluginViewFactory app) { }

	/* (non-Javadoc)
	 * @see unnamed.ViewFactory#createView(unnamed.Scope, wmt.common.framework.LogicalComponent2)
	 */
	public final PanelProvider createView(final Scope parentScope,
			final wmt.common.framework.LogicalComponent2 logicalComponent2)
	{
		return RstpSettingsPanel.create(parentScope);
	}

}
