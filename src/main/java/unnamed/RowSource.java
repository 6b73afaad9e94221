package unnamed;

/**
 * Supplies the values that may be chosen in the cell at a column and row.
 */
public interface RowSource
{
	public abstract Object[] getValuesAt(int column, int row);
}
