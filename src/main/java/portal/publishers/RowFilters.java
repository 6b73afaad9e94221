package portal.publishers;

/**
 * Filtered tables of FilteredTable, under the name some callers use.
 */
public final class RowFilters {
    private RowFilters() {
    }

    /**
     * The rows of the table whose value in the column is the value of the cell.
     */
    public static Table filter(Table table, Checkable column, Publisher value) {
        return FilteredTable.filterByValue(table, column, PublishedTable.wrap(value));
    }
}
