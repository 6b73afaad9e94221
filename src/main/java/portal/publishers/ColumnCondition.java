/*
 * A row condition on a single column. setValue accepts or rejects a candidate value only for that
 * column, and getValue exposes the fixed value the condition was built with.
 */
package portal.publishers;

import unnamed.ObjectFilter;

public final class ColumnCondition
    implements RowAccessor {
    private final Checkable column;
    private final ObjectFilter filter;
    private final Object value;

    public ColumnCondition(Checkable column, Object value) {
        // Without an explicit filter, the test is an EqualsPredicate built from the same value.
        this(column, value, new EqualsPredicate(value));
    }

    public ColumnCondition(Checkable column, Object value, ObjectFilter filter) {
        this.column = column;
        this.value = value;
        this.filter = filter;
    }

    /**
     * @inheritDoc
     */
    public final boolean setValue(
        final Checkable column,
        final Object value){

        if(this.column.equals(column)){
            return this.filter.applies(value);
        }

        // Columns other than the conditioned one never restrict anything.
        return true;
    }

    /**
     * @inheritDoc
     */
    public final Object getValue(
            final Checkable column){

        if(this.column.equals(column)){
            return this.value;
        }

        // Other columns have no known value here, and getDefault likewise gives null for every
        // column.
        return null;
    }

    /**
     * @inheritDoc
     */
    public final Object getDefault(
            final Checkable column){
        return null;
    }
}
