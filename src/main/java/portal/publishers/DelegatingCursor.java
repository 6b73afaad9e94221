/*
 * Passes row additions, removals, default rows and capacity straight through to a Controller,
 * which is also handed to the OverlayTable superclass, and offers the same calls again under the
 * ChoosableTable names.
 */
package portal.publishers;

public final class DelegatingCursor extends OverlayTable implements ChoosableTable {
    private final Controller delegate;

    public DelegatingCursor(Controller delegate) {
        super(delegate);
        this.delegate = delegate;
    }


    public final void addRow(RowValues rowValues) {
        delegate.addRow(rowValues);
    }

    public final void removeRow(int row) {
        delegate.removeRow(row);
    }

    public final int capacity() {
        return delegate.capacity();
    }

    public final void addDefaultRow() {
        delegate.addDefaultRow();
    }

    /**
     * The ChoosableTable view of the cursor.
     */
    public final void addRowFrom(RowValues rowValues) {
        addRow(rowValues);
    }

    public final void addRow() {
        addDefaultRow();
    }

    /**
     * Reports the delegate's capacity, not a count of columns.
     */
    public final int columnCount() {
        return capacity();
    }
}
