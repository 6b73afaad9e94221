/*
 * Each createView call returns a new OptionsView built on the root of the given scope rather than
 * on the scope itself.
 */
package wmt.common.app;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

import wmt.common.gui.views.OptionsView;

final class OptionsViewFactory implements ViewFactory
{
	OptionsViewFactory(final PluginViewFactory app) { }

	public final PanelProvider createView(final Scope parentScope,
			final wmt.common.framework.LogicalComponent2 logicalComponent2)
	{
		return new OptionsView(parentScope.root());
	}
}
