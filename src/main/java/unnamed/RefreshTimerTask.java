/*
 * Timer task that hands each run to the Swing event dispatch thread.
 */
package unnamed;

import java.awt.EventQueue;
import java.util.TimerTask;

final class RefreshTimerTask
	extends TimerTask
{
	final ThrottledDispatcher owner;
	
	RefreshTimerTask(ThrottledDispatcher owner)
	{
		super();
		this.owner = owner;
	}

	public void run()
	{
		// The timer thread does no work itself; RefreshTask9 runs later on the event dispatch
		// thread.
		EventQueue.invokeLater(new RefreshTask9(this));
	}
}
