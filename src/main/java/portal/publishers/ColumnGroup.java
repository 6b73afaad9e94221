package portal.publishers;

/**
 * A set of columns over a table whose rows can be added and removed, and that takes whole rows.
 */
public interface ColumnGroup extends ChoosableTable {
    /**
     * Appends the row's values as a new last row.
     */
    public default void addRow(RowValues row) {
        row.writeTo(this, size2());
    }
}
