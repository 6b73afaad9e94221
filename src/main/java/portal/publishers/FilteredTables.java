package portal.publishers;

/**
 * Filtered tables of FilteredTable, under the name some callers use.
 */
public final class FilteredTables {
    private FilteredTables() {
    }

    /**
     * The rows of the table that the predicate held by the cell applies to.
     */
    public static Table filterByPredicate(Table table, ValueCell predicate) {
        return FilteredTable.filterByPredicate(table, predicate);
    }
}
