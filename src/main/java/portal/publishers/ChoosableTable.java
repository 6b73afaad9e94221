package portal.publishers;

/**
 * A table whose rows can be added and removed.
 */
public interface ChoosableTable extends Table {

    public void addRowFrom(RowValues row);
    public void addRow();
    public void removeRow(int i);

    // could be zero
    public int columnCount();

    /**
     * The same as addRowFrom(row), addRow() and columnCount(), under the names their callers use.
     */
    public default void addRow(RowValues row) {
        addRowFrom(row);
    }

    public default void newRow() {
        addRow();
    }

    public default void addEmptyRow() {
        addRow();
    }

    public default int getBatchSize() {
        return columnCount();
    }

    public default int getMaxSize() {
        return columnCount();
    }

    public default int getMaximumSize() {
        return columnCount();
    }
}
