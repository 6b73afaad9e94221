/*
 * Passes each model change to TerminalController.handleModelChange with the stored controller; the
 * event source must be a ModelChangeNotifier for the cast to succeed.
 */
package unnamed;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.ModelChangeNotifier;

final class ModelChangeForwarder
	implements ModelChangeListener
{
	private TerminalController owner;

	ModelChangeForwarder(final TerminalController c)
	{
		owner = c;
	}

	public final void modelChanged(final AttributeEvent me)
	{
		TerminalController.handleModelChange(owner, (ModelChangeNotifier) me.getSource());
    }
}
