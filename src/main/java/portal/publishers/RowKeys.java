package portal.publishers;

/**
 * The column that every table has, under the name some callers use.
 */
public final class RowKeys {
    /**
     * The column that holds each row's instance identifier.
     */
    public static final Checkable rowIdentifier = Table.INSTANCE_COLUMN;

    private RowKeys() {
    }
}
