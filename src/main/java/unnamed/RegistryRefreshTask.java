package unnamed;

final class RegistryRefreshTask
	implements Refreshable2
{
	private CollectionUtils target;

	RegistryRefreshTask(CollectionUtils collection)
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
