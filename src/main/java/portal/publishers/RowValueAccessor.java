/*
 * A RowAccessor view over one RowValues. Reads come from the row and there is no default value.
 */
package portal.publishers;

final class RowValueAccessor implements RowAccessor {
    private RowValues source;

    RowValueAccessor(RowValues source) {
        this.source = source;
    }

    public final Object getValue(Checkable column) {
        return this.source.getValue2(column);
    }

    public final Object getDefault(Checkable column) {
        return null;
    }

    /**
     * Stores nothing: it returns true only when the row already holds a value equal to the given
     * one.
     */
    public final boolean setValue(Checkable column, Object value) {
        return this.source.getValue2(column).equals(value);
    }
}
