/*
 * A row set with the given columns and no rows; every cell lookup returns null, whatever index or
 * column is passed.
 */
package portal.publishers;

public final class EmptyRowSource implements RowSet {
    private final Checkable[] columns;

    public EmptyRowSource(final Checkable[] columns) {
        this.columns = columns;
    }

    public final Object getValue(final int rowIndex, final Checkable column) {
        return null;
    }

    public final Checkable[] getColumns() {
        return this.columns;
    }

    public final int getRowCount() {
        return 0;
    }
}
