package portal.publishers;

import unnamed.ObjectFilter;

/**
 * Matches the rows of a table against a reference table by a key column.
 */
public final class RowMatcher {
    private RowMatcher() {
    }

    /**
     * The rows of the table, matched row by row with the reference (the same rows as the terminal
     * last reported them): every row stays, the unused ones too, whose key the blank filter rejects
     * (the default key; the callers skip them, or write a new row into one, RowTable2.filterRows),
     * and the result follows both tables.
     */
    public static Table match(Table rows, Table reference, Checkable keyColumn, ObjectFilter blank, Object defaultKey) {
        return new ExtendedTablePublisher(rows, new Subscribable[] { reference });
    }
}
