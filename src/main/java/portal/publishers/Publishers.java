package portal.publishers;

/**
 * Filtered tables of FilteredTable, under the name some callers use.
 */
public final class Publishers {
    private Publishers() {
    }

    /**
     * The rows of the table that the filter applies to.
     */
    public static Table filter(Table table, RowFilter filter) {
        return FilteredTable.filter(table, filter);
    }
}
