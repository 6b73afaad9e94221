package portal.publishers;

/**
 * Filtered tables of FilteredTable, under the name some callers use.
 */
public final class TableFilters {
    private TableFilters() {
    }

    /**
     * The rows of the table that the filter applies to.
     */
    public static Table filter(Table table, RowFilter filter) {
        return FilteredTable.filter(table, filter);
    }

    /**
     * The rows of the table whose value in the column is the value of the cell.
     */
    public static Table filter(Table table, Checkable column, ValueCell value) {
        return FilteredTable.filterByValue(table, column, value);
    }
}
