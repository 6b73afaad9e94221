/*
 * A row-list publisher over a published table. Its cell check defers to that table for rows below
 * a Decimal held in the source cell.
 */
package portal.publishers;

import unnamed.Decimal;

final class LimitedRowFilter extends RowListPublisher implements CellPredicate {
    private final CellPredicate delegate;

    public LimitedRowFilter(RadioPublishedTable publishedTable, ValueCell limit) {
        super(publishedTable, limit);
        delegate = publishedTable;
    }

    public final boolean matchesCell(int i, Checkable checkable) {
        // Nothing matches until both source and table are settled. Then rows below the source
        // value ask the delegate and the rest match. Example: source 3, row 3 gives true.
        if (source.isSettled() && table.isSettled())
            if (i < ((Decimal) source.getValue()).intValue())
                return delegate.matchesCell(i, checkable);
            else
                return true;
        else
            return false;
    }
}
