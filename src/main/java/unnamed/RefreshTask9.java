/*
 * Stops lifecycles on the owner's owner, then clears its flushing state with false, in that order.
 */
package unnamed;

final class RefreshTask9 implements Runnable
{
	public final void run()
	{
		ThrottledDispatcher.stopLifecycles(owner.owner);
		ThrottledDispatcher.clearFlushing(owner.owner, false);
	}

	private RefreshTimerTask owner;

	RefreshTask9(RefreshTimerTask owner)
	{
		this.owner = owner;
	}

}
