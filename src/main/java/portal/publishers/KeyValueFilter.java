package portal.publishers;

import java.util.Set;

import unnamed.Checks;
import unnamed.Expression2;

/**
 * A filter for table rows, which specifies specific values for specific columns, and
 * applies only to rows which have those values for those columns (in other words, equality).
 * <p />
 * To create one, instantiate it, and add pairs one at a time using
 * {@link #add(Checkable, java.lang.Object)}!
 */
public final class KeyValueFilter implements Expression2, RowFilter
{

    private final ValueRow _keyValues;

    public KeyValueFilter()
    {
        this._keyValues = new ValueRow();
    }

    /**
     * Adds a column-value pair to this filter's table.
     * 
     * @param i
     *            The column to include in the comparison.
     * @param v
     *            The value corresponding to the given column.
     */
    final public void add(Checkable i, Object v)
    {
        _keyValues.setValue(i, v);
    }

    final public boolean applies(MutableTable row)
    {
        // Each filter pair must match; with no pairs added, every row passes.
        for (final Checkable column : (Set<Checkable>) _keyValues.columns())
        {
            Object rowValue = row.getValue2(column);
            Object filterValue = _keyValues.getValue(column);
            // Null-safe compare: a filter value of null matches only a null cell.
            if (!Checks.equalsNullSafe(rowValue, filterValue))
                return false;
        }

        return true;
    }

}
