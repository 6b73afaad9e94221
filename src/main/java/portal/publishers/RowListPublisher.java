package portal.publishers;

import unnamed.Decimal;
import unnamed.DescribedNode;
import unnamed.PublisherTransactionManager;
import unnamed.Refreshable2;

/**
 * A table that draws its data from a delegate table and takes its number of rows from a Decimal source.
 */
public class RowListPublisher implements ChoosableTable, DescribedNode {
    final Table table;                  // aka a dataSource
    final ValueCell source;             // a row limiter
    final CompositePublisher2 dispatcher;

    /**
     * Create a LimitedRowFilter for a RadioPublishedTable, otherwise a RowListPublisher.
     */
    public static RowListPublisher of(Table n, ValueCell source) {
        // Radio tables get the LimitedRowFilter subclass.
        if (n instanceof RadioPublishedTable) {
            return new LimitedRowFilter((RadioPublishedTable) n, source);
        }
        return new RowListPublisher(n, source);
    }

    /**
     * Initialize a table that draws values from a table, limiting the number of rows in the result.
     */
    public RowListPublisher(Table table, ValueCell source) {
        this.table = table;
        this.source = source;
        dispatcher = new CompositePublisher2(
                new Subscribable[] { table, source },
                new ResetListener(this));
    }

    public Checkable[] getColumns() {
        return table.getColumns();
    }

    public final Object getValue(int i, Checkable l) {
        // Rows past the end of the delegate table read as null, because the row count comes from
        // source and can exceed the delegate's size.
        if (i >= table.size2()) {
            return null;
        }
        return table.getValue(i, l);
    }

    public final boolean setValue(int i, Checkable l, Object o) {
        return table.setValue(i, l, o);
    }

    public final void addRowFrom(RowValues row) {
        PublisherTransactionManager.runInTransaction(new RowIncrementTask(this, row));
    }

    public final void addRow() {
        // Adding a row only raises the count; the new row's values are whatever the delegate
        // already holds at that index.
        source.setValue(new Decimal(size2() + 1));
    }

    public final void removeRow(int i) {
        PublisherTransactionManager.beginScope();
        try {
            int size = size2();
            // Later rows are shifted up by one over the removed row, copying only satisfied
            // columns, and then the count is lowered. All of this runs in one transaction scope.
            for (int r = i; r < size - 1; r++) {
                for (Checkable l : table.getColumns()) {
                    if (l.isSatisfied()) {
                        table.setValue(r, l, table.getValue(r + 1, l));
                    }
                }
            }
            source.setValue(new Decimal(size2() - 1));
        } finally {
            PublisherTransactionManager.endScope();
        }
    }

    public final int size2() {
        // The source must hold a Decimal; a null or unsettled value throws here.
        return ((Decimal) source.getValue()).intValue();
    }

    public final int columnCount() {
        // This returns the delegate table's row count, not a count of columns.
        return table.size2();
    }

    public final boolean isSettled() {
        if (source.isSettled() && table.isSettled()) {
            return true;
        }
        return false;
    }

    public final boolean isPending() {
        // This needs either the source or the table to be pending, unlike isSettled, which needs
        // both to be settled.
        if (source.isPending() || table.isPending()) {
            return true;
        }
        return false;
    }

    public final boolean isReady() {
        return dispatcher.isReady();
    }

    public final MessageBundle getStatus() {
        return dispatcher.getStatus();
    }

    public final void subscribe(Refreshable2 k) {
        dispatcher.subscribe(k);
    }

    public final void unsubscribe(Refreshable2 k) {
        dispatcher.unsubscribe(k);
    }

    // DescribedNode

    public String getDescription() {
        return null;
    }

    public Object[] getChildren() {
        return new Stateful[] { source, table };
    }

}
