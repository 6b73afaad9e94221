/*
 * Each createView call returns a new SnmpUserPanel2 on the given parent scope, so separate views
 * never share a panel.
 */
package wmt.common.app;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.SnmpUserPanel2;
import unnamed.ViewFactory;

final class SnmpUserViewFactory implements ViewFactory
{
	SnmpUserViewFactory(final PluginViewFactory app) { }

	public final PanelProvider createView(final Scope parentScope,
			final wmt.common.framework.LogicalComponent2 logicalComponent2)
	{
		return new SnmpUserPanel2(parentScope);
	}
}
