package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import portal.publishers.Checkable;
import portal.publishers.NamedColumn;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.ValueCell;

/**
 * A {@link TableDefinition} that shows the rows of the given table with an
 * extra boolean column, set for every row whose key column value is held in
 * the list of the given {@link ValueCell}.  Rows written back replace that
 * list with the key values of the rows whose extra column is set.
 */
public final class ContextRowPublisher implements TableDefinition
{
    public static final Checkable TRUE_COLUMN = new NamedColumn(true);

    private final Table     table;
    private final Checkable column;
    private final ValueCell filterSource;

    public ContextRowPublisher(Table table, Checkable column, ValueCell filterSource)
    {
        // The key column must be one of the table's own columns.
        assert Arrays.asList(table.getColumns()).contains(column);
        this.table = table;
        this.column = column;
        this.filterSource = filterSource;
    }

    @Override
	public Checkable[] getColumns2()
    {
        List columns = new ArrayList(Arrays.asList(table.getColumns()));
        columns.add(TRUE_COLUMN);
        return (Checkable[])columns.toArray(new Checkable[0]);
    }

    @Override
	public Subscribable[] getItems()
    {
        return new Subscribable[] {filterSource, table};
    }

    @Override
	public List getRows2()
    {
        List rows = new ArrayList();
        for(Iterator it = RowValues.rowsOf(table).iterator(); it.hasNext();)
        {
            RowValues row = (RowValues)it.next();
            // The cell's value must be a List; membership uses List.contains, so equals on the key
            // values decides which rows are checked.
            boolean checked = ((List)filterSource.getValue()).contains(row.getValue2(column));
            rows.add(row.withValue(TRUE_COLUMN, DisplayFlags.box(checked)));
        }
        return rows;
    }

    @Override
	public List filterRows(List rows)
    {
        List keys = new ArrayList();
        for(Iterator it = rows.iterator(); it.hasNext();)
        {
            RowValues row = (RowValues)it.next();
            // The extra column must hold a non-null Boolean; null would fail on unboxing.
            if((Boolean)row.getValue2(TRUE_COLUMN))
            {
                keys.add(row.getValue2(column));
            }
        }
        // The checked keys replace the whole list, in row order; returning null leaves the rows to
        // be rebuilt from the cell.
        filterSource.setValue(keys);
        return null;
    }

    @Override
	public Integer getSize2()
    {
        return null;
    }
}

// vim: set et sw=4 ts=4:
