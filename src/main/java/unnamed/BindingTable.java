package unnamed;

import portal.publishers.Checkable;
import portal.publishers.ChoosableTable;
import portal.publishers.CombinedTable;
import portal.publishers.Table;
import portal.publishers.ValueCell;

/**
 * Table views for the ring and OAM panels: a table with one column bound to a cell, and a table
 * whose rows are kept by a sequence column.
 */
public final class BindingTable
{
    private BindingTable()
    {
    }

    /**
     * Every row of the table, with the column filled from the current value of the cell.
     */
    public static Table withBinding(Table table, Checkable column, ValueCell cell)
    {
        return OperandWrapper.wrap(table, column, cell);
    }

    /**
     * The rows of the table whose sequence column is nonzero; a row added to the view takes the
     * first free slot and the next sequence number (see RowSequence).
     */
    public static ChoosableTable createColumn(Table table, Checkable column)
    {
        return new CombinedTable(new RowSequence(table, column));
    }
}
