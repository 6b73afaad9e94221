/*
 * Row filter that keeps rows whose value in one column equals a fixed value. Equality and hash
 * code compare the fields by reflection, so two filters with the same key and value count as
 * equal.
 */
package portal.publishers;

import unnamed.Expression2;
import unnamed.ReflectionUtils;

public final class EqualityFilter implements Expression2, RowFilter {
    private final Checkable _key;
    private Object _value;

    public EqualityFilter(Checkable checkable, Object obj) {
        _key = checkable;
        _value = obj;
    }

    @Override
    public final boolean applies(MutableTable row) {
        // The fixed value must be non-null, and a null row value simply fails to match.
        return _value.equals(row.getValue2(_key));
    }

    public final boolean equals(Object obj) {
        return ReflectionUtils.reflectionEquals(this, obj);
    }

    public final int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }
}
