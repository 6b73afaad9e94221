/*
 * Reads a column value from a Checkable, and getColumnValue just delegates to getValue2.
 */
package portal.publishers;

public interface ColumnValueGetter {
    Object getValue2(Checkable checkable);

    default Object getColumnValue(Checkable checkable) {
        return getValue2(checkable);
    }
}
