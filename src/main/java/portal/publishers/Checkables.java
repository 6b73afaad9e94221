package portal.publishers;

/**
 * Column helpers of ColumnDecorator, under the name some callers use.
 */
public final class Checkables {
    private Checkables() {
    }

    /**
     * The column a decorator wraps, or the column itself.
     */
    public static Checkable unwrap(Checkable column) {
        return ColumnDecorator.unwrap(column);
    }
}
