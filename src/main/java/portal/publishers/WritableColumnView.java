package portal.publishers;

import unnamed.PublisherTransactionManager;

/**
 * List view over the single writable column of a choosable table.
 */
public final class WritableColumnView extends BoundListView implements ValueCollector2 {
    private final ChoosableTable delegate;
    private Checkable writableColumn;

    public WritableColumnView(final ChoosableTable m) {
        // Throws unless exactly one column reports isSatisfied().
        super(m, findWritableColumn(m));
        this.writableColumn = findWritableColumn(m);
        this.delegate = m;
    }

    private static Checkable findWritableColumn(final Table m) {
        Checkable found = null;
        for (final Checkable column : m.getColumns()) {
            // Satisfied columns count as writable; two or more throw, and none throws as well.
            if (column.isSatisfied()) {
                if (found != null) {
                    throw new IllegalArgumentException("Table " + m + " has more than 1 writable columns");
                }
                found = column;
            }
        }
        if (found == null) {
            throw new IllegalArgumentException("Table " + m + " does not have writable column");
        }
        return found;
    }

    @Override
    public final void add2(final Object t) {
        // The new row and its value are made in one scope, so listeners see both together;
        // endScope runs even if either throws.
        PublisherTransactionManager.beginScope();
        try {
            // Index taken before newRow(), so a table of 5 rows writes to index 5.
            final int row = this.delegate.size2();
            this.delegate.newRow();
            this.delegate.setValue(row, this.writableColumn, t);
        } finally {
            PublisherTransactionManager.endScope();
        }
    }

    @Override
    public final void removeAt(final int index) {
        this.delegate.removeRow(index);
    }

    @Override
    public final int size3() {
        // Returns the delegate's batch size, not its row count.
        return this.delegate.getBatchSize();
    }
}
