package unnamed;

/**
 * Supplies rows for the span from start to end.
 */
public interface RowSource
{
	public abstract Object[] getRows(int start, int end);
}
