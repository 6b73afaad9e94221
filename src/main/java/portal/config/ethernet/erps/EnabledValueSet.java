/*
 * Holds a sorted set of values, a set of enabled values and an applicability flag, all in final
 * fields. equals and hashCode are delegated to ReflectionUtils' reflection helpers.
 */
package portal.config.ethernet.erps;

import java.util.Set;
import java.util.SortedSet;

import unnamed.Expression2;
import unnamed.ReflectionUtils;

public final class EnabledValueSet implements Expression2 {
    private final Set _enabled;
    private final boolean _applicable;
    private final SortedSet _values;

    /**
     * The sets are stored as given, not copied, so later changes to them show through the getters.
     */
    public EnabledValueSet(SortedSet sortedSet, Set set, boolean z) {
        _values = sortedSet;
        _enabled = set;
        _applicable = z;
    }

    public final boolean equals(Object obj) {
        return ReflectionUtils.reflectionEquals(this, obj);
    }

    public final int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }

    public final Set getEnabled() {
        return _enabled;
    }

    public final SortedSet getValues() {
        return _values;
    }

    public final boolean isApplicable() {
        return _applicable;
    }
}
