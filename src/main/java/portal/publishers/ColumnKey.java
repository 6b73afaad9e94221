package portal.publishers;

/**
 * A key that names a column of a table.
 */
public interface ColumnKey extends Checkable {
    /**
     * The column that holds each row's instance identifier.
     */
    public static final ColumnKey INSTANCE = (ColumnKey) Table.INSTANCE_COLUMN;
}
