package portal.publishers;

import java.util.Comparator;

import unnamed.AscendingComparator;
import unnamed.DisplayFlags;
import unnamed.Expression2;
import unnamed.ReflectionUtils;

/**
 * Compares two rows by one column using the given comparator, reversing the result when the order
 * is descending.
 */
public final class ColumnComparator3 implements Expression2, AscendingComparator {
    private final Checkable _column;
    private final Boolean _ascending;
    private final Comparator _comparator;

    public ColumnComparator3(final Comparator comparator, final Checkable column, final Boolean ascending) {
        this._comparator = comparator;
        this._column = column;
        this._ascending = ascending;
    }

    @Override
    public final int compare(final Object o1, final Object o2) {
        final RowValues row1 = (RowValues) o1;
        final RowValues row2 = (RowValues) o2;
        // A null ascending flag throws on unboxing.
        final int sign = this._ascending ? 1 : -1;
        return this._comparator.compare(row1.getValue2(this._column), row2.getValue2(this._column)) * sign;
    }

    @Override
    public final boolean equals(final Object obj) {
        // Equality and hash go by all fields, so two comparators on the same column and direction
        // are equal.
        return ReflectionUtils.reflectionEquals(this, obj);
    }

    @Override
    public final int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }

    @Override
    public final boolean isAscending() {
        return this._ascending;
    }

    @Override
    public final AscendingComparator setAscending(final boolean ascending) {
        // Returns a new comparator; this one is left unchanged.
        return new ColumnComparator3(this._comparator, this._column, DisplayFlags.box(ascending));
    }
}
