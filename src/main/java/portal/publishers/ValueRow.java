/*
 * Holds one row as a map from column to value. The row can be filled by hand or copied from a
 * Table or a RowValues, and copied back out to a Table or into a new RowValues. Several methods
 * are alternative names for the same put or get, so callers of either interface share one map. A
 * column mapped to null and an absent column both read as null; containsColumn tells the two
 * apart.
 */
package portal.publishers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import unnamed.Decimal;

public final class ValueRow implements RowData, ColumnValueGetter
{
    public ValueRow()
    {
    }
    
    public ValueRow(Map initialValues)
    {
	// The entries are copied into this row's own map, so later changes to either map do not affect
	// the other, though the value objects themselves are shared.
	values.putAll(initialValues);
    }
    
    public ValueRow(ValueRow initialValues)
    {
	values.putAll(initialValues.values);
    }
    
    public final void setValue(Checkable column, Object value)
    {
	values.put(column, value);
    }

    public final void setInt(Checkable column, int value)
    {
	values.put(column, new Decimal(value));
    }


    
    public final Object getValue(Checkable column)
    {
	Object ret = values.get(column);
	
	return ret;
    }

    public final Object getValue2(Checkable column)
    {
	return getValue(column);
    }

    public final void addEntry(Checkable column, Object value)
    {
        setValue(column, value);
    }

    public final void put(Checkable column, Object value)
    {
	setValue(column, value);
    }

    public final Object get(Checkable column)
    {
	return getValue(column);
    }

    public final Object getOrDefault(Checkable column, Object defaultValue)
    {
	return putIfAbsent(column, defaultValue);
    }

    public final Object putIfAbsent(Checkable column, Object defaultValue)
    {
	return unnamed.CollectionUtils.getOrDefault(values, column, defaultValue);
    }
    
    public final void copyRowFrom(Table from, int row)
    {
	// Every column the source lists is copied, nulls included. This overwrites entries for those
	// columns and leaves this row's other entries in place.
	Checkable[] columns = from.getColumns();
	for (Checkable c : columns)
	    setValue(c, from.getValue(row, c));
    }
    
    public final void copyFromRow(RowValues from)
    {
	Checkable[] columns = from.getColumns();
	for (Checkable c : columns)
	    setValue(c, from.getValue(c));
    }
    
    public final void copyRowTo(Table to, int position)
    {
	// Only columns present in this row are written, so the target's other columns at that position
	// are left untouched.
	for (Iterator i = values.entrySet().iterator(); i.hasNext();)
	{
	    Map.Entry e = (Map.Entry) i.next();
	    to.setValue(position, (Checkable) e.getKey(), e.getValue());
	}
    }
    
    public final RowValues copyOfRow(RowValues row)
    {
	ValueRow copy = new ValueRow();
	// The given row's columns are copied first and this row's entries are applied on top, so this
	// row wins where both have a column. For example, {a=1, b=2} combined with this row {b=5}
	// gives {a=1, b=5}.
	copy.copyFromRow(row);
	// copy any value
	for (Iterator i = values.entrySet().iterator(); i.hasNext();)
	{
	    Map.Entry e = (Map.Entry) i.next();
	    copy.setValue((Checkable) e.getKey(), e.getValue());
	}
	return new RowValues(copy);
    }
    
    /**
     * copies the columns of the input table, either from the given row index or, without index,
     * from the non-null values of the target row
     */
    public final void putRowSafely(Table inputRow, Integer inputRowIndex, RowValues target)
    {
	Checkable[] columns = inputRow.getColumns();
	for (Checkable column : columns)
	{
	    // Without an index, only non-null values from the target are taken, so a column whose
	    // target value is null keeps whatever this row held. With an index, every column is
	    // overwritten, nulls included.
	    if (inputRowIndex == null)
	    {
		Object cachedValue = target.getValue(column);
		if (cachedValue != null)
		    this.setValue(column, cachedValue);
	    }
	    else
	    {
		Object sourceValue = inputRow.getValue(inputRowIndex.intValue(), column );
		this.setValue(column, sourceValue);
	    }
	    if (this.getValue(column) == null)
	    {
		System.out.println("ImmutableTableRow.SafeMap::safePutRow :");
	    }
	}
    }
    
    /**
     * put value if equal, or put constant value
     */
    public final void putIfChanged(ColumnRow keyColumn, RowValues oldRow, RowValues newRow, Object UNCHANGED)
    {
	// oldRow must hold a non-null value for the key column, because equals is called on it.
	Object oldValue = oldRow.getValue(keyColumn);
	if (oldValue.equals(newRow.getValue(keyColumn)))
	    setValue(keyColumn, oldValue);
	else
	    setValue(keyColumn, UNCHANGED);
    }
    
    public final boolean containsColumn(Checkable column)
    {
	return values.containsKey(column);
    }
    
    public final void putAllFrom(ValueRow from)
    {
	for (Iterator i = from.values.entrySet().iterator(); i.hasNext();)
	{
	    Map.Entry e = (Map.Entry) i.next();
	    values.put(e.getKey(), e.getValue());
	}
    }
    
    public final Set columns()
    {
	// This is the map's live key set, so later changes to the row show through it, and removing an
	// entry from it removes that column from the row.
	return values.keySet();
    }

    
    final Map values = new HashMap();
}
