package unnamed;

final class ReleaseTask
	implements Refreshable2
{
	private CollectionUtils target;

	ReleaseTask(CollectionUtils collection)
	{
		target = collection;
	}

	/**
	 * Each refresh releases the collection once more.
	 */
	public final void refresh()
	{
		target.release();
	}
}
