/*
 * Keeps a table's rows as maps from column to RadioValue cell. It also keeps a pending list of
 * removed rows that still had an instance, and a key-to-row map used while rows are read. setValue
 * claims rows for keys in the order they arrive, reusing existing rows before appending new ones;
 * clear resets that map before a reread. commit folds the pending rows back in, clears the cell
 * values and runs the table's updater. Cells are created on demand with the shared listener, which
 * is also the one notifyChanged fires.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ObjectIdentifier2;
import unnamed.Pair;
import unnamed.QueryLogListener;
import unnamed.QueryOptions;
import unnamed.RecordRequest;
import unnamed.Refreshable2;
import syviza.definition.ObjectDef;

/**
 * Holds the rows of a RadioPublishedTable, keyed by their instance, together with
 * the rows that were removed and are pending reuse.
 */
public class TableRowSet
{
	/**
	 * Hands itself to the source as its row set while it is being constructed.
	 */
	public TableRowSet(RadioPublishedTable table, Refreshable2 listener, RecordSource source)
	{
		this.table = table;
		this.rows = new ArrayList();
		this.pending = new ArrayList();
		this.rowByKey = new HashMap();
		this.listener = listener;
		this.owner = source;
		// Registration comes last, so any call the source makes back into this object finds the
		// lists and the map already created.
		this.owner.setRowSet(this);
	}

	public final int rowCount()
	{
		return rows.size();
	}

	public final int getRowCount()
	{
		return rowCount();
	}

	public final void put(ObjectIdentifier2 key, Checkable column, Object value)
	{
		setValue(key, column, value);
	}

	/**
	 * Forgets which row holds which key, before the rows are read again: the rows that follow
	 * claim the held rows in order (see setValue), whose cells keep their local changes and tell
	 * their listeners only of values that changed.
	 */
	public final void clear()
	{
		rowByKey.clear();
	}
	
	public final Object getValue(int row, Checkable column)
	{
		// A column outside the table definition reads as null, and no row or cell is created for
		// it.
		if (!RadioPublishedTable.isKnownColumn(column, table.definition.getColumns2()))
		{
			return null;
		}
		Object result;
		// An index past the end returns null without growing the list. An index within range may
		// still add an empty cell for the column through getCell.
		if (row < rows.size()) 
			result = getCell(row, column).getValue();
		else 
			result = null;
		return result;
	}
	
	public final int pendingCount()
	{
		return pending.size();
	}
	
	public final Object getOldValue(int row, Checkable column)
	{
		
		if (!RadioPublishedTable.isKnownColumn(column, table.definition.getColumns2())) return null;
		Object result;
		if (row < pending.size()) 
		{
			// Unlike getValue, this reads the map directly and creates no cell, so the pending row
			// must already hold a cell for the column.
			result = ((RadioValue) ((Map) pending.get(row)).get(column)).getValue();
		}
		else result = null;
		return result;
	}
	
	public final Object getPendingValue(int row, Checkable column)
	{
		
		if (!RadioPublishedTable.isKnownColumn(column, table.definition.getColumns2())) return null;
		Object result;
		if (row < pending.size()) 
		{
			result = ((RadioValue) ((Map) pending.get(row)).get(column)).getRadioValue();
		}
		else {
			result = null;
		}
		return result;
	}

	public final Object getCurrentValue(int row, Checkable column)
	{
		if (!RadioPublishedTable.isKnownColumn(column, table.definition.getColumns2())) return null;
		Object result;
		if (row < rows.size()) 
		{
			result = getCell(row, column).getRadioValue();
		}
		else {
			result = null;
		}
		return result;
	}

	final RadioValue getCell(int row, Checkable column)
	{
		// Asking for any row index grows the list with empty maps up to that index; for example,
		// getCell(5, c) on a two-row set adds rows 2 to 5. The column's cell is then added with
		// the shared listener if it is absent.
		ensureRow(row);
		final Map hash = (Map) rows.get(row);
		if (!hash.containsKey(column))
		{
			hash.put(column, new RadioValue(listener));
		}
		RadioValue cell = (RadioValue) hash.get(column);
		return cell;
	}

	private void ensureRow(int row)
	{
		while (rows.size() <= row)
		{
			rows.add(new HashMap());
		}
	}
	
	public final void removeRow(int top)
	{
		if (top >= 0 && top < rows.size())
		{
			final Map current = (Map) rows.remove(top);
			// Only a row whose instance cell holds a non-null value is kept in pending; any other
			// removed row is dropped. Out-of-range indexes are ignored.
			if (current != null && current.get(Table.INSTANCE_COLUMN) != null)
			{
				final RadioValue key = (RadioValue) current.get(Table.INSTANCE_COLUMN);
				if (key.getValue() != null) pending.add(current);
			}
		}
	}
	
	public final void addRow()
	{
		// The oldest removed row is reused first, so rows come back in the order they were
		// removed. Only when pending is empty is a new empty row appended.
		if (pending.size() > 0)
		{
			rows.add(pending.remove(0));
		}
		else
		{
			ensureRow(rows.size());
		}
	}
	
	public final void notifyChanged()
	{
		listener.refresh();
	}
	
	/**
	 * Marks every cell for reloading, as EditableField does for its one value.
	 */
	public final void setDirty()
	{
		for (Iterator rowIt = rows.iterator(); rowIt.hasNext();)
		{
			Map hash = (Map) rowIt.next();
			for (Iterator cellIt = hash.values().iterator(); cellIt.hasNext();)
			{
				((RadioValue) cellIt.next()).setDirty();
			}
		}
	}
	
	public final void setValue(ObjectIdentifier2 key, Checkable column, Object value)
	{
		Map row;
		// Keys are matched to rows by position: the n-th distinct key since the last clear takes
		// row n if that row exists. For example, with 3 rows and keys A and B already placed, a
		// new key C takes row 2 and a fourth key D appends a row. A repeated key goes back to the
		// row it already claimed.
		if ((row = (Map) rowByKey.get(key)) == null)
		{
			// reuse the next row that has no key yet
			if (rows.size() > rowByKey.size())
				row = (Map) rows.get(rowByKey.size());
			else
			{
				row = new HashMap();
				rows.add(row);
			}
			rowByKey.put(key, row);
		}
		if (!row.containsKey(column))
			row.put(column, new RadioValue(listener));
		((RadioValue) row.get(column)).setTentative(value);
	}
	
	public final void notifyEvents(QueryLogListener executor, RecordRequest props)
	{
		// Each record is a pair of QueryOptions and RadioValue. The cell's current value is logged
		// together with a RefreshListener tied to this set and that cell.
		List result = owner.readRecords(props);
		// go through result and execute the tentative values
		for (Iterator pairs = result.iterator(); pairs.hasNext();)
		{
			Pair record = (Pair) pairs.next();
			QueryOptions key = (QueryOptions) record._x;
			RadioValue value = (RadioValue) record._y;
			executor.logEntry(key, value.getValue(), new RefreshListener(this, value));
		}
	}
	
	public final void commit()
	{
		// The key map is emptied and pending rows are appended after the live rows, so removed
		// rows also go through the clearing below.
		rowByKey.clear();
		
		rows.addAll(pending);
		pending.clear();
		// clear the cells of each row and drop rows without an instance where one is required
		if (table.definition.isWriteOnly() || table.definition.isStateless())
		{
			// Write-only and stateless tables keep no rows at all after a commit.
			rows.clear();
		}
		else
		{
			for (Iterator tr = rows.iterator(); tr.hasNext();)
			{
				final Map row = (Map) tr.next();
				final Iterator cols = row.keySet().iterator();
				// When no instance is required every row counts as having one. Otherwise a row
				// survives only if it holds an INSTANCE_COLUMN entry, and that entry is the only
				// cell left uncleared.
				boolean hasInstance = !table.definition.isInstanceRequired();
				for (; cols.hasNext();)
				{
					final Checkable column = (Checkable) cols.next();
					if (column != Table.INSTANCE_COLUMN)
					{
						RadioValue rv = (RadioValue) row.get(column);
						rv.clear();
					}
					else
					{
						hasInstance = hasInstance || (row.get(column) != null);
					}
				}
				if (!hasInstance)
				{
					tr.remove();
				}
			}
		}
		// The table's updater runs after the rows are rebuilt, unless the definition asks for
		// manual updates or no updater is set.
		if (!table.definition.isManualUpdate() && table.updater != null)
		{
			table.updater.update();
		}
	}
	
	public final boolean hasChanges()
	{
		for (Iterator rowIt = rows.iterator(); rowIt.hasNext();)
		{
			Map hash = (Map) rowIt.next();
			for (Iterator cellIt = hash.values().iterator(); cellIt.hasNext();)
			{
				RadioValue value = (RadioValue) cellIt.next();
				if (value.hasPendingChange())
				{
					return true;
				}
			}
		}
		// A pending removed row counts as a change even when no cell has a pending change.
		if (pending.size() > 0)
		{
			return true;
		}
		return false;
	}
	
	public final boolean isChanged(int top, Checkable col)
	{
		// Unlike getCell, this neither grows the list nor creates cells. top must be below
		// rowCount, and a missing cell counts as unchanged.
		final RadioValue value = (RadioValue) ((Map) rows.get(top)).get(col);
		if (value != null && value.hasPendingChange())
		{
			return true;
		}
		return false;
	}
	
	public final void removeInvalidRows()
	{
		for (Iterator rowIt = rows.iterator(); rowIt.hasNext();)
		{
			final Map hash = (Map) rowIt.next();
			// A row is dropped as soon as any of its cells has no value. Its instance value, if
			// present, is then removed from the key map, so that key no longer points at the
			// discarded row.
			boolean hasEmptyCell = false;
			for (Iterator cellIt = hash.values().iterator(); cellIt.hasNext();)
			{
				RadioValue value = (RadioValue) cellIt.next();
				if (!value.hasValue())
				{
					hasEmptyCell = true;
					break;
				}
			}
			if (hasEmptyCell)
			{
				rowIt.remove();
				// The value of the instance cell is the key to remove.
				final RadioValue instance = (RadioValue) hash.get(Table.INSTANCE_COLUMN);
				if (instance != null) rowByKey.remove(instance.getValue());
			}
		}
	}
	
	public final void acceptChanges()
	{
		for (Iterator rowIt = rows.iterator(); rowIt.hasNext();)
		{
			Map hash = (Map) rowIt.next();
			for (Iterator cellIt = hash.values().iterator(); cellIt.hasNext();)
			{
				RadioValue value = (RadioValue) cellIt.next();
				value.refresh();
			}
		}
		// Cells are refreshed in place, and removed rows waiting in pending are discarded for
		// good.
		pending.clear();
	}
	
	public final void refreshKeys(ValueKeyPair keys)
	{
		
		// Pending rows are discarded first. For each live row, the non-instance cells are
		// refreshed and copied into a ValueRow, and keys computes the row's new instance key from
		// that copy.
		this.pending.clear();
		ObjectIdentifier2 lastKey;
		Set keephashes = new HashSet();
		Iterator it = rows.iterator();
		for (; it.hasNext();)
		{
			Map hash = (Map) it.next();
			ValueRow nv = new ValueRow();
			lastKey = null;
			for (Iterator entryIt = hash.entrySet().iterator(); entryIt.hasNext();)
			{
				Map.Entry v = (Map.Entry) entryIt.next();
				if (!Table.INSTANCE_COLUMN.equals(v.getKey()))
				{
					((RadioValue) v.getValue()).refresh();
					nv.setValue((Checkable) v.getKey(), ((RadioValue) v.getValue()).getValue());
				}
				else
				{
					lastKey = (ObjectIdentifier2) ((RadioValue) v.getValue()).getValue();
				}
			}
			final ObjectIdentifier2 newKey = keys.getInstance(nv);
			// A row whose stored instance already equals the new key is left alone. Otherwise a
			// fresh instance cell holding the new key, as both its radio and current value,
			// replaces the old one, and the key map is pointed at this row.
			if (lastKey != null && lastKey.equals(newKey)) continue;
			final RadioValue value = new RadioValue(listener);
			value.setRadioValue(newKey);
			value.setValue(newKey);
			hash.put(Table.INSTANCE_COLUMN, value);
			rowByKey.put(newKey, hash);
			keephashes.add(newKey);
			// The old key leaves the map only if no earlier row in this pass was given that key,
			// so a key that moved to an earlier row keeps its new mapping.
			if (lastKey != null && !lastKey.equals(newKey) && !keephashes.contains(lastKey))
			{
				rowByKey.remove(lastKey);
			}
		}
		
	}

    public static ValueCell createRowSet(Table rows, ObjectDef column)
    {
        // The node depends only on the rows cell; both column and rows are handed to
        // ColumnRowsOperation.
        ValueCell rowValuesBinding = new OperationNode(new ColumnRowsOperation( column, rows),rows);
        return rowValuesBinding;
    }

    public static ValueCell createLookup(Table valuesTable, ObjectDef instance)
    {
        ValueCell table = new PublisherWrapper(new ByteStringConverter(valuesTable, instance));
        return table;
    }

    public TableRowSet() {}

	List rows;

	private Refreshable2 listener;
	private RecordSource owner;
	private List pending;
	private Map rowByKey;
	RadioPublishedTable table;
}
