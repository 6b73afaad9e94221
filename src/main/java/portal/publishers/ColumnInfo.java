package portal.publishers;

/**
 * Column helpers of ColumnDecorator, under the name some callers use.
 */
public final class ColumnInfo {
    private ColumnInfo() {
    }

    /**
     * The size of the field the column holds, or zero for a column that is not a field.
     */
    public static int maxLength(Checkable column) {
        return ColumnDecorator.getFieldLength(column);
    }
}
