package unnamed;

final class ContextMapper
	implements Factory
{
	final boolean enabled;
	final Decimal threshold;
	final StatusCellView owner;

	ContextMapper(StatusCellView view, boolean enabledFlag, Decimal limit)
	{
		owner = view;
		enabled = enabledFlag;
		threshold = limit;
	}

	/**
	 * The argument must be a ContextProvider, or the cast throws ClassCastException; each call
	 * returns a new listener bound to this mapper.
	 */
	public final Object create(Object obj)
	{
		ContextProvider provider = (ContextProvider)obj;
		return new RevertingListener(this, provider);
	}
}
