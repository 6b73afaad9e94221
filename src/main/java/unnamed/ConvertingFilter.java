package unnamed;

/**
 * Cell filter of a {@link ResultGrid}: turns the grid's (row, column spec) context into the
 * (row table, column model) pair that the wrapped filter reads.
 */
final class ConvertingFilter implements ObjectFilter {
	private final ResultGrid owner;
	private final ObjectFilter filter;

	ConvertingFilter(ResultGrid owner, ObjectFilter filter) {
		this.owner = owner;
		this.filter = filter;
	}

	public final boolean applies(Object obj) {
		PublisherContext context = (PublisherContext) obj;
		return filter.applies(new Pair(context.getPublisher(), context.getConfig()));
	}
}
