package unnamed;

import java.awt.Point;

/**
 * Tracks a point, an anchor point and a counter that is reset
 * whenever the tracked point changes.
 */
public final class HoverTracker
{
	//true if enabled
	private boolean enabled = false;
	//tracked point
	private Point point = null;
	private Point anchor = null;
	private boolean pressed = false;
	// reset whenever the tracked point changes
	private int count = 0;
	private final boolean counting;

	/** 
	 * Constructs the the HoverTracker.
	 * @param count if false, getCount always reports 0
	 */
	public HoverTracker(boolean count)
	{
		this.counting = count;
	}

	/**
	 * Updates the tracked point while enabled; resets the counter if it changed.
	 * @param point
	 */
	public final void trackPoint(Point point)
	{
		// Updates are ignored while disabled.
		if(enabled)
		{
			// Any change, including to or from null, resets the counter.
			if(point == null || this.point == null || !point.equals(this.point))
				count = 0;
			this.point = point;
		}
	}

	public final Point getPoint()
	{
		return point;
	}

	public final void setAnchor(Point anchor)
	{
		this.anchor = anchor;
	}

	public final Point getAnchor()
	{
		return anchor;
	}

	final void setPressed(boolean pressed)
	{
		this.pressed = pressed;
	}

	final boolean isPressed()
	{
		return pressed;
	}

	public final void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
		if(!enabled)
		{
			// Disabling clears the point but keeps the anchor and the counter.
			point = null;
		}
	}

	public final void increment()
	{
		count++;
	}

	public final void decrement()
	{
		// The counter never goes below zero through decrement; setCount can still set any value.
		if(count > 0)
			count--;
	}

	public final int getCount()
	{
		return counting ? count : 0;
	}

	public final void setCount(int newCount)
	{
		count = newCount;
	}
}
