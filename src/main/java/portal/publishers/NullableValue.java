package portal.publishers;

/**
 * Holds a value that may be null, so that a cell can publish "no value" as a settled value of its
 * own. Two holders are equal when their values are.
 */
public final class NullableValue {
    public final Object value;
    /** The same value as {@link #value}. */
    public final Object _x;

    public NullableValue(Object value) {
        this.value = value;
        this._x = value;
    }

    public static NullableValue create(Object value) {
        return new NullableValue(value);
    }

    /**
     * A cell that is true while the source's holder has a value.
     */
    public static ValueCell isNotNull(ValueCell source) {
        return new OperationNode(new IsNotNullOperation(source), source);
    }

    public final Object get() {
        return value;
    }

    public final boolean isNotNull() {
        return value != null;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NullableValue)) {
            return false;
        }
        Object other = ((NullableValue) o).value;
        return value == null ? other == null : value.equals(other);
    }

    public final int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    public final String toString() {
        return String.valueOf(value);
    }
}
