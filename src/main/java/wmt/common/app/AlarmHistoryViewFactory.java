/*
 * Each createView call returns a new AlarmHistoryPanel on the given parent scope, so views are
 * never shared between calls.
 */
package wmt.common.app;

import unnamed.AlarmHistoryPanel;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

final class AlarmHistoryViewFactory implements ViewFactory
{
	AlarmHistoryViewFactory(final PluginViewFactory app) { }

	public final PanelProvider createView(final Scope parentScope,
			final wmt.common.framework.LogicalComponent2 logicalComponent2)
	{
		return new AlarmHistoryPanel(parentScope);
	}
}
