/*
 * Checks whether a row, given by its Integer index, holds an expected value in one column of a
 * table, using equals.
 */
package portal.publishers;

import unnamed.ObjectFilter;
import unnamed.DescribedNode;

public final class ValueMatcher implements ObjectFilter, DescribedNode {
    private final Table table;
    private final Checkable column;
    private final Object expected;

    public ValueMatcher(Table table, Checkable column, Object expected) {
        this.table = table;
        this.column = column;
        this.expected = expected;
    }

    public final String getDescription() {
        return null;
    }

    public final Object[] getChildren() {
        Object[] children = new Object[2];
        children[0] = this.column;
        children[1] = this.expected;
        return children;
    }

    /**
     * A null cell fails the assertion when assertions are enabled, with the column as the message,
     * and returns false when they are off. An input that is not an Integer fails on the cast.
     */
    public final boolean applies(Object candidate) {
        Object value;
        int n = ((Integer) candidate).intValue();
        if ((value = this.table.getValue(n, this.column)) == null) {
            assert false : this.column.toString();
            return false;
        }
        return value.equals(this.expected);
    }
}
