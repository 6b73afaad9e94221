/*
 * A view of a single row: every read alias goes through getValue2 and every write alias goes
 * through set, so an implementation only has to provide those two methods and getExpression. The
 * alias methods add no behaviour of their own, and any logic changed in the two base methods
 * reaches all of them.
 */
package portal.publishers;

import unnamed.DescribedNode;

public interface MutableTable
        extends Table,
        ColumnValueGetter,
        DescribedNode {
    public Object getValue2(Checkable column);

    public default Object get(Checkable column) {
        return getValue2(column);
    }

    public default Object getValue(Checkable column) {
        return getValue2(column);
    }

    public default Object getValueAt(Checkable column) {
        return getValue2(column);
    }

    public default Object getValueFor(Checkable column) {
        return getValue2(column);
    }

    public default boolean setValueFor(Checkable column, Object value) {
        return set(column, value);
    }

    public default boolean setValue2(Checkable column, Object value) {
        return set(column, value);
    }

    public boolean set(Checkable column, Object value);

    public ValueCell getExpression();
}
