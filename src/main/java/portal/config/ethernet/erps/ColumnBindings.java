package portal.config.ethernet.erps;

import portal.publishers.Checkable;
import portal.publishers.OperationNode;
import portal.publishers.Table;
import portal.publishers.ValueCell;

/**
 * Cells that group the rows of a table by the value of one of its columns.
 */
final class ColumnBindings
{
    private ColumnBindings()
    {
    }

    /**
     * The rows grouped by their value in groupColumn: a list holding, for each group in the order
     * of its value, the list of the keyField values of its rows. Rows in no group (no value, or
     * group 0) are left out. The cell is recomputed when the table changes.
     */
    static ValueCell bind(final Table table, final Checkable groupColumn, final Checkable keyField)
    {
        return OperationNode.of(new GroupedKeysOperation(table, groupColumn, keyField), table);
    }
}
