/*
 * Accepts a value only when it is the very DeviceType instance given at construction, compared by
 * reference; equality and hashing go by reflection over its field.
 */
package unnamed;

import wmt.common.framework.DeviceType;

public final class TypeFilter implements ObjectFilter, Expression2 {

    public TypeFilter(DeviceType DeviceType) {
        _type = DeviceType;
    }
    public final boolean applies(DeviceType DeviceType) {
        return (_type == DeviceType);
    }

    private final DeviceType _type;

    public final boolean equals(Object o) {
        return ReflectionUtils.reflectionEquals(this, o);
    }

    public final int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }

    public final boolean applies(Object o) {
        // Any argument that is not a DeviceType throws ClassCastException.
        return applies((DeviceType) o);
    }

}
