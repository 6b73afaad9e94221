/*
 * Wraps an existing table as a table definition that appends one extra column, whose value for
 * each row is computed by a validator held in a value cell. Reading copies every source row and
 * adds the computed value. Writing pushes changed rows back by position; for a ChoosableTable it
 * also appends or removes rows so the count matches the changed list. The cell and the table are
 * both reported as subscribable items, so a change to either one can trigger a recompute.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.ChoosableTable;
import portal.publishers.RowUtils;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.ValueCell;

public final class ColumnSource implements TableDefinition
{
    private final Table table;
    private final Checkable column;
    private final ValueCell lookup;

    public ColumnSource (Table table, Checkable column, ValueCell lookupValue)
    {
        this.table = table;
        this.column = column;
        this.lookup = lookupValue;
    }

    public Checkable[] getColumns2()
    {
        // The added column always comes last, after all of the source table's columns.
        return (Checkable[])CollectionUtils.concatToArray (
            Arrays.asList (this.table.getColumns()),
            new Checkable[] { this.column }
        );
    }

    public List getRows2()
    {
        List list = new ArrayList();
        for (RowValues row : (List<RowValues>) RowValues.rowsOf (table)) {
            // The validator is fetched from the cell for every row, so the cell must hold a
            // RowValidator whenever rows are read or the cast fails.
            list.add (row.withValue (column, ((RowValidator)lookup.getValue()).validate (row)));
        }
        return list;
    }

    public List filterRows (List changedRows)
    {
        Table table = this.table;

        // Only positions present in both the table and the changed list are overwritten; for
        // example, 5 existing rows and 3 changed rows update rows 0 to 2.
        for (int i = 0; i < table.size2() && i < changedRows.size(); i++)
            ((RowValues)changedRows.get (i)).loadRow (table, i);

        // Growable tables also take added rows and drop rows beyond the new count
        if (table instanceof ChoosableTable)
        {
            ChoosableTable targetTable = (ChoosableTable)table;

            for (int i = table.size2(); i < changedRows.size(); i++) {
                targetTable.addRow ((RowValues)changedRows.get (i));
            }

            List keysToRemove = new ArrayList();
            // Continuing that example, row keys 3 and 4 are collected and removed. When the
            // changed list is longer, rows were just appended, so this loop adds nothing.
            for (int i = changedRows.size(); i < table.size2(); i++) {
                keysToRemove.add (NumberUtil.boxInt (i));
            }
            RowUtils.removeRows (targetTable, keysToRemove);
        }
        // Always returns null.
        return null;
    }

    public Subscribable[] getItems()
    {
        return new Subscribable[] { this.lookup, this.table };
    }

    public Integer getSize2()
    {
        // Null means there is no size limit; only a ChoosableTable reports a maximum.
        return table instanceof ChoosableTable
                ? NumberUtil.boxInt (((ChoosableTable)table).getMaximumSize())
                : null;
    }
}
