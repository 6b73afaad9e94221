/*
 * Shows the given table's rows with one extra column. In every row that column holds the value
 * cell's current value. The definition subscribes to both the table and the cell, and rows written
 * back are reloaded from the table by position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import portal.publishers.Checkable;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.ValueCell;

final class RowPublisher implements TableDefinition
{
    private Table     table;
    private Checkable extraColumn;
    private ValueCell valueSource;

    RowPublisher(Table table, Checkable extraColumn, ValueCell valueSource)
    {
        this.table = table;
        this.extraColumn = extraColumn;
        this.valueSource = valueSource;
    }

    @Override
	public Integer getSize2()
    {
        return null;
    }

    @Override
	public List filterRows(List rows)
    {
        // Row i of the list is reloaded from table row i, so rows are matched by position and not
        // by key. The same list is returned.
        for(int i = 0; i < rows.size(); ++i)
        {
            RowValues row = (RowValues)rows.get(i);
            row.loadRow(table, i);
        }
        return rows;
    }

    @Override
	public List getRows2()
    {
        List rows = new ArrayList();
        for(int i = 0; i < table.size2(); ++i)
        {
            // Every row gets the same extra value, read from the cell once for each row.
            rows.add(new RowValues(table, i).withValue(extraColumn, valueSource.getValue()));
        }
        return rows;
    }

    @Override
	public Subscribable[] getItems()
    {
        return new Subscribable[] {table, valueSource};
    }

    @Override
	public Checkable[] getColumns2()
    {
        List columns = new ArrayList();
        columns.addAll(Arrays.asList(table.getColumns()));
        // The extra column comes after all of the table's own columns.
        columns.add(extraColumn);
        return (Checkable[])columns.toArray(new Checkable[0]);
    }
}

// vim: et sw=4 ts=4
