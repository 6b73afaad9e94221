/*
 * Each createView call returns a new RstpStatusPanel built on the given parent scope, so separate
 * views never share a panel.
 */
package wmt.common.app;

import portal.config.ethernet.erps.RstpStatusPanel;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

final class RstpStatusViewFactory implements ViewFactory
{
	RstpStatusViewFactory(final PluginViewFactory app) { }

	public final PanelProvider createView(final Scope parentScope,
			final wmt.common.framework.LogicalComponent2 logicalComponent2)
	{
		return new RstpStatusPanel( parentScope );
	}
}
