package portal.publishers;

/**
 * A table whose rows can be added and removed.
 */
public interface ChoosableTable extends Controller {

    public void addRowFrom(RowValues row);
    public void addRow();
    public void removeRow(int i);

    // could be zero
    public int columnCount();

    /**
     * The same as addRowFrom(row), addRow() and columnCount(), under the names their callers use;
     * a choosable table is the controller of its rows.
     */
    public default void addRow(RowValues row) {
        addRowFrom(row);
    }

    public default void add(RowValues row) {
        addRowFrom(row);
    }

    public default void addDefaultRow() {
        addRow();
    }

    public default int capacity() {
        return columnCount();
    }

    public default void remove(int i) {
        removeRow(i);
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

    /**
     * Makes the row at the given index the selected one. Only tables that keep a selection
     * support it; the others refuse, as they refuse row edits they cannot pass on.
     */
    public default void select(int row) {
        throw new UnsupportedOperationException();
    }
}
