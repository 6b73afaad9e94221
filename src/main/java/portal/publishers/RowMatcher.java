package portal.publishers;

import unnamed.ObjectFilter;

/**
 * Matches the rows of a table against a reference table by a key column.
 */
public final class RowMatcher {
    private RowMatcher() {
    }

    /**
     * The rows of the table whose key equals the key of the reference table (its first key that
     * the blank filter does not reject, else the default key); it follows both tables.
     */
    public static Table match(Table rows, Table reference, Checkable keyColumn, ObjectFilter blank, Object defaultKey) {
        ValueCell key = new OperationNode(new MatchKeyOperation(reference, keyColumn, blank, defaultKey), reference);
        return FilteredTable.filter(rows, new PublishedTableColumn(rows, keyColumn, key));
    }
}
