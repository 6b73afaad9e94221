/*
 * Pairs a key column with a value cell; because equality is reflective, two bindings are equal
 * when both their key and their value are equal.
 */
package portal.publishers;

import unnamed.ReflectionUtils;
import unnamed.Expression2;

public final class KeyValueBinding implements Expression2 {
    public final Checkable _key;
    public final ValueCell _value;

    public KeyValueBinding(Checkable key, ValueCell value) {
        this._key = key;
        this._value = value;
    }

    public final boolean equals(Object object) {
        return ReflectionUtils.reflectionEquals(this, object);
    }

    public final int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }
}
