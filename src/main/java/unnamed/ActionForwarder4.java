/*
 * Relays each state-change notification it receives to the request queue as a flushPending call;
 * the event object itself is never read.
 */
package unnamed;

import wmt.common.framework.StateChangeEvent;
import wmt.common.framework.TransitionListener;

final class ActionForwarder4
	implements TransitionListener
{
	private TerminalServicesRequestQueue target;

	ActionForwarder4(final TerminalServicesRequestQueue target)
	{
		this.target = target;
	}

	public final void onChanged(final StateChangeEvent event)
	{
		this.target.flushPending();
	}
}
