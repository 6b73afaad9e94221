package portal.publishers;

/**
 * Row accessor for a single column with a required value and a default value; other columns always match.
 */
final class KeyValueFilter2 implements RowAccessor {
    private Checkable column;
    private Object value;
    private Object defaultValue;

    /**
     * The required value is also the default of the column.
     */
    KeyValueFilter2(Checkable column, Object value) {
        this(column, value, value);
    }

    KeyValueFilter2(Checkable column, Object value, Object defaultValue) {
        this.column = column;
        this.value = value;
        this.defaultValue = defaultValue;
    }

    public final boolean setValue(Checkable l, Object o) {
        if (this.column.equals(l)) {
            // Writing to the key column succeeds only with the required value. A null o throws
            // here.
            return o.equals(this.value);
        }
        return true;
    }

    public final Object getDefault(Checkable l) {
        if (this.column.equals(l)) {
            return this.defaultValue;
        }
        // Columns other than the key column have no default.
        return null;
    }

    public final Object getValue(Checkable l) {
        if (this.column.equals(l)) {
            return this.value;
        }
        return null;
    }
}
