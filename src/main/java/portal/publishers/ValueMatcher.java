package portal.publishers;

import unnamed.ObjectFilter;
import unnamed.DescribedNode;

/**
 * Filter over row indices: a row passes when its value in the column equals the expected object.
 */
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
        Object[] objectArray = new Object[2];
        objectArray[0] = this.column;
        objectArray[1] = this.expected;
        return objectArray;
    }

    public final boolean applies(Object object) {
        Object object2;
        // The candidate must be a boxed Integer row index; any other type fails the cast.
        int n = ((Integer) object).intValue();
        // A missing value trips an assertion when assertions are on and otherwise just rejects the
        // row.
        if ((object2 = this.table.getValue(n, this.column)) == null) {
            assert false : this.column.toString();
            return false;
        }
        return object2.equals(this.expected);
    }
}
