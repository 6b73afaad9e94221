package wmt.common.framework;

/**
 * Holds the current state of a {@link ProgressTracker}.
 * <P>
 * Holds the started, current and maximum for a {@link ProgressTracker}.
 * Attach an instance of this class to a tracker as a listener and it will keep its properties
 * up-to-date.
 * 
 */
public final class TrackerStateHolder implements TrackerListener
{
	/**
	 * Mirrors a tracker's started flag, current value and maximum, and forwards tracker events to
	 * the owner.
	 */
	private ProgressTracker owner;
	private boolean started;
	private int current;
	private int maximum;
	//-----------------------------------------------------------------
	public TrackerStateHolder(final ProgressTracker bar)
	{
		owner = bar;
		started = false;
		current = 0;
		maximum = 0;
	}
	//-----------------------------------------------------------------	

	//-----------------------------------------------------------------	
	public final synchronized void reset()
	{
		// Returns the holder to the state it had at construction: not started, with current and
		// maximum at zero.
		started = false;
		current = 0;
		maximum = 0;
	}
	//-----------------------------------------------------------------	

	//-----------------------------------------------------------------	
	public final synchronized boolean isStarted()
	{
		return started;
	}
	//-----------------------------------------------------------------	

	//-----------------------------------------------------------------	
	public final synchronized int getCurrent()
	{
		return current;
	}
	//-----------------------------------------------------------------	

	//-----------------------------------------------------------------	
	public final synchronized int getMaximum()
	{
		return maximum;
	}
	//-----------------------------------------------------------------	

	//-----------------------------------------------------------------	
	public final void trackerEventArrived(final ProgressEvent event)
	{
		// Only type 0 changes the held state; types 1, 4 and 5 go to the owner, and type 2 and
		// unlisted types do nothing.
		final int type = event.getType();
		
		switch (type)
		{
		case 0:
			// The state is written under the lock so that the synchronized getters never see a
			// half-updated pair of current and maximum.
			synchronized (this)
			{
				if (!started) started = true;
				current = event.getCompleted();
				maximum = event.getTotalToComplete();
			}

			// The owner is called outside the lock, so its callbacks cannot deadlock against this
			// holder's getters.
			owner.finish();
			break;
		case 1:
			// Errors of a sub-tracker become errors of the owner; this does not set started, only a
			// type 0 event does.
			ProgressTracker.addErrors(owner, event.getDetails());
			break;

		case 2:
	   	    break;

	   	case 4:
	   		ProgressTracker.cancel(owner);
	   		break;

	   	case 5:
	   		ProgressTracker.abort(owner, event.getDetails());
	   		break;
	   	}
	}
	//-----------------------------------------------------------------	
}
