package portal.publishers;

/**
 * The columns that every table has.
 */
public final class StandardColumns {
    /**
     * The column that holds each row's instance identifier, under both names its callers use.
     */
    public static final Checkable INSTANCE_COLUMN = Table.INSTANCE_COLUMN;
    public static final Checkable instance = Table.INSTANCE_COLUMN;

    private StandardColumns() {
    }
}
