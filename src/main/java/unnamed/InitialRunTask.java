/*
 * TimerTask whose run records the current time when no start time is set yet; every later run
 * queues an InitialRunCallback on the AWT event thread. running starts true, and only update
 * clears it.
 */
package unnamed;

import java.awt.EventQueue;
import java.util.TimerTask;

final class InitialRunTask extends TimerTask
{
	long firstRunTime;
	boolean running;
	final CalendarPanel owner;

	/**
	 * Marks the task as no longer running. The argument is ignored.
	 */
	public final void update(final boolean expired)
	{
		this.running = false;
	}

	public final void run()
	{
		if (this.firstRunTime == 0)
			this.firstRunTime = System.currentTimeMillis();

		else
		{
			final InitialRunCallback task = new InitialRunCallback(this);
			EventQueue.invokeLater(task);
		}
	}

	InitialRunTask(final CalendarPanel owner)
	{
		this.firstRunTime = 0;
		this.running = true;

		this.owner = owner;
	}
}
