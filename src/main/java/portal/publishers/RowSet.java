package portal.publishers;

/**
 * Read-only rows addressed by row index and column.
 */
public interface RowSet {
    Object getValue(int p0, Checkable p1);

    int getRowCount();

    Checkable[] getColumns();
}
