package unnamed;

final class ContextMapper
	implements Factory
{
	final boolean enabled;
	final Decimal threshold;
	final StatusCellView owner;

	ContextMapper(StatusCellView statuscellview, boolean flag, Decimal long1)
	{
		owner = statuscellview;
		enabled = flag;
		threshold = long1;
	}

	/**
	 * The argument must be a ContextProvider, or the cast throws ClassCastException; each call
	 * returns a new listener bound to this mapper.
	 */
	public final Object create(Object obj)
	{
		ContextProvider contextprovider = (ContextProvider)obj;
		return new RevertingListener(this, contextprovider);
	}
}
