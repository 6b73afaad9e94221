/*
 * Each createView call returns a new TimeoutPanel built on the root of the given scope, not on the
 * scope itself.
 */
package wmt.common.app;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.TimeoutPanel;
import unnamed.ViewFactory;

final class TimeoutViewFactory implements ViewFactory
{
	TimeoutViewFactory(final PluginViewFactory app) { }

	public final PanelProvider createView(final Scope parentScope,
			final wmt.common.framework.LogicalComponent2 logicalComponent2)
	{
		return new TimeoutPanel(parentScope.root());
	}
}
