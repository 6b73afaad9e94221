/*
 * A grid of values addressed by row index and column, offering reads only.
 */
package portal.publishers;

public interface RowSet {
    Object getValue(int row, Checkable column);

    int getRowCount();

    Checkable[] getColumns();
}
