package portal.publishers;

import unnamed.ObjectFilter;

/**
 * Passes rows whose given column holds true; a null value throws on unboxing.
 */
final class ColumnPredicate2 implements ObjectFilter {
    private final Checkable column;

    @Override
    public final boolean applies(final Object o) {
        return (Boolean)((RowValues) o).getValue2(column);
    }

    /**
     * The byte argument is not used; it only gives a separate signature.
     */
    private ColumnPredicate2(final Checkable column, final byte b) {
        this.column = column;
    }

    ColumnPredicate2(final Checkable column) {
        this(column, (byte) 0);
    }
}
