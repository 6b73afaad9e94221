/*
 * Defines a table as a grid of cells addressed by row index and column, together with the state,
 * status and listener methods inherited from Stateful. Implementations provide getValue, setValue,
 * getColumns and size2; every default method only renames one of these or a Stateful method, so
 * their behaviour follows from those few methods.
 */
package portal.publishers;

public interface Table
        extends Stateful {
    /**
     * Shared column under which each row's instance identifier is stored; the other constants and
     * aliases in the package point to this same object.
     */
    public static final Checkable INSTANCE_COLUMN = new NamedColumn("instance", false);

    /**
     * The instance column, under the name some callers use.
     */
    public static final Checkable KEY_COLUMN = INSTANCE_COLUMN;

    public Object getValue(int row, Checkable column);

    public boolean setValue(int row, Checkable column, Object value);

    public Checkable[] getColumns();

    public int size2();

    /**
     * The number of rows, under the names some callers use.
     */
    public default int rowCount() {
        return size2();
    }

    public default int getRowCount() {
        return size2();
    }

    public default int size() {
        return size2();
    }

    public default Object getValueAt(int row, Checkable column) {
        return getValue(row, column);
    }

    public default Object getCell(int row, Checkable column) {
        return getValue(row, column);
    }

    public default boolean setCell(int row, Checkable column, Object value) {
        return setValue(row, column, value);
    }

    public default boolean setValueAt(int row, Checkable column, Object value) {
        return setValue(row, column, value);
    }

    public default boolean put(int row, Checkable column, Object value) {
        return setValue(row, column, value);
    }

    public default boolean update(int row, Checkable column, Object value) {
        return setValue(row, column, value);
    }

    public default int getSize() {
        return size2();
    }

    /**
     * True for a table with no rows, judged by size2 alone.
     */
    public default boolean isEmpty2() {
        return size2() == 0;
    }

    /**
     * Modified while a change is still pending.
     */
    public default boolean isModified() {
        return isPending();
    }

    /**
     * A table holds its values, and is loaded, while it is settled.
     */
    public default boolean hasValue() {
        return isSettled();
    }

    public default boolean isLoaded() {
        return isSettled();
    }

    public default MessageBundle getState() {
        return getStatus();
    }

    public default boolean isAvailable() {
        return isReady();
    }

    public default void addListener(unnamed.Refreshable2 listener) {
        subscribe(listener);
    }

    public default void removeListener(unnamed.Refreshable2 listener) {
        unsubscribe(listener);
    }
}
