package unnamed;

/**
 * A row source that is told the column it supplies values for.
 */
public interface ColumnAware
{
	public abstract void setParent(AbstractColumnDefinition parent);
}
