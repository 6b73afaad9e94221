package unnamed;

/**
 * Both lifecycle callbacks do nothing, and the owner passed in is not kept.
 */
final class NoOpListener
	implements Lifecycle2
{
	NoOpListener(StatusCellView view)
	{
	}

	public final void stop()
	{
	}

	public final void start()
	{
	}
}
