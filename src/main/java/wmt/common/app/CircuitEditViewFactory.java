/*
 * Builds a new CircuitEditPanel on each call from the parent scope and the environment held by the
 * stored PluginViewFactory, read at call time.
 */
package wmt.common.app;

import unnamed.CircuitEditPanel;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

final class CircuitEditViewFactory implements ViewFactory
{
	private PluginViewFactory app;

	CircuitEditViewFactory(final PluginViewFactory app)
	{
		this.app = app;
	}


	public final PanelProvider createView(final Scope parentScope,
			final wmt.common.framework.LogicalComponent2 logicalComponent2)
	{
		return new CircuitEditPanel(parentScope, this.app.environment);
	}
}
