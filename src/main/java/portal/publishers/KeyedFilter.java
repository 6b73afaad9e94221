/*
 * A row filter that reads one key column from a row and lets an object filter decide on that
 * value. Equality is reflective, so filters with equal keys and equal inner filters are
 * interchangeable.
 */
package portal.publishers;

import unnamed.ObjectFilter;
import unnamed.ReflectionUtils;
import unnamed.Expression2;

final class KeyedFilter implements Expression2, RowFilter {
    private final Checkable key;
    private final ObjectFilter filter;

    KeyedFilter(Checkable key, ObjectFilter filter) {
        this.key = key;
        this.filter = filter;
    }

    /**
     * The row arrives as a MutableTable, so getValue2 reads the key from that single row; a null
     * cell is passed on to the inner filter unchanged.
     */
    public final boolean applies(MutableTable table) {
        return this.filter.applies(table.getValue2(this.key));
    }

    public final boolean equals(Object object) {
        return ReflectionUtils.reflectionEquals(this, object);
    }

    public final int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }
}
