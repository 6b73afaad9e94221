package portal.publishers;

/**
 * The values of one column of the table, row by row.
 */
final class ColumnRowsOperation implements Operation2 {
    private final Checkable column;
    private final Table rows;

    ColumnRowsOperation(Checkable column, Table rows) {
        this.column = column;
        this.rows = rows;
    }

    public final Object operate() {
        return RowUtils.valuesOf(rows, column);
    }
}
