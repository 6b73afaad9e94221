package portal.publishers;

import java.util.Comparator;

/**
 * Compares row indices, boxed as Integer, by the values of one column in the owner's source table.
 */
final class RowIndexComparator implements Comparator {
    private Comparator comparator;
    private Checkable column;
    private SortedTable owner;

    RowIndexComparator(SortedTable owner, Comparator comparator, Checkable column) {
        this.owner = owner;
        this.comparator = comparator;
        this.column = column;
    }

    public final int compare(Object first, Object second) {
        // Both arguments must be Integer row numbers, otherwise a ClassCastException is thrown.
        int firstRow = ((Integer) first).intValue();
        int secondRow = ((Integer) second).intValue();
        return this.comparator.compare(this.owner.source.getValue(firstRow, this.column), this.owner.source.getValue(secondRow, this.column));
    }
}
