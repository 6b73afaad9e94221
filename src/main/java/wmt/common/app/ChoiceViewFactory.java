/*
 * Each createView call builds a new ChoicePanel on the parent scope it is given, so no panel is
 * reused between calls.
 */
package wmt.common.app;

import unnamed.ChoicePanel;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.StateInfo;
import unnamed.ViewFactory;

final class ChoiceViewFactory implements ViewFactory
{
	public ChoiceViewFactory(final StateInfo statusInfoSource) { }

	public final PanelProvider createView(final Scope parentScope,
			final wmt.common.framework.LogicalComponent2 logicalComponent2)
	{
		return new ChoicePanel(parentScope);
	}
}
