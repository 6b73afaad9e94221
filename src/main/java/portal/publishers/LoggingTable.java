package portal.publishers;

/**
 * Choosable table that passes row changes straight to its delegate.
 */
public final class LoggingTable extends ExtendedTablePublisher implements ChoosableTable {
    private final ChoosableTable delegate;

    public LoggingTable(final ChoosableTable delegate, final Subscribable... items) {
        // The extra items are passed to the publisher along with the delegate.
        super(delegate, items);
        this.delegate = delegate;
    }

    @Override
    public final void addRowFrom(final RowValues row) {
        this.delegate.addRowFrom(row);
    }

    @Override
    public final void newRow() {
        this.delegate.newRow();
    }

    @Override
    public final void removeRow(final int row) {
        this.delegate.removeRow(row);
    }

    @Override
    public final int getBatchSize() {
        return this.delegate.getBatchSize();
    }

    public final void addRow() {
        newRow();
    }

    public final int columnCount() {
        return getBatchSize();
    }
}
