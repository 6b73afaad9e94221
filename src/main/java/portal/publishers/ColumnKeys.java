package portal.publishers;

/**
 * The column that every table has, under the name some callers use.
 */
public final class ColumnKeys {
    /**
     * The column that holds each row's instance identifier.
     */
    public static final Checkable INSTANCE_COLUMN = Table.INSTANCE_COLUMN;

    private ColumnKeys() {
    }
}
