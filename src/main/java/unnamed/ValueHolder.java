package unnamed;

/**
 * Holds the last value taken for a binder. Two holders are equal when their values are, so a holder
 * can serve as part of a cache key.
 */
public final class ValueHolder extends ResultFactory {
    Object value;
    ComponentBinder binder;

    public ValueHolder(Object value) {
        this.value = value;
    }

    public final boolean equals(Object other) {
        if (!(other instanceof ValueHolder)) {
            return false;
        }
        return Checks.equalsNullSafe(value, ((ValueHolder) other).value);
    }

    public final int hashCode() {
        return value == null ? 0 : value.hashCode();
    }
}
