package portal.publishers;

import java.util.List;

final class KeyedValueOperation implements Operation {
    private final ValueCell source;
    private final List keys;
    private final Object constant;

    public KeyedValueOperation(ValueCell value, List itemsKey, Object defValue) {
        this.source = value;
        keys = itemsKey;
        constant = defValue;
    }

    public final Stateful[] getOperands() {
        return new Stateful[]{source};
    }

    public final Object operate() {
        // A non-null constant overrides the source value.
        return constant == null ? source.getValue() : constant;
    }

    public final void inverse(Object value) {
        source.setValue(value);
    }

    /**
     * Equality and hash use only keys, ignoring the source and the constant.
     */
    public final boolean equals(Object obj) {
        if (obj == null || !obj.getClass().equals(getClass()))
            return false;
        else
            return ((KeyedValueOperation) obj).keys.equals(keys);
    }

    public final int hashCode() {
        return keys.hashCode();
    }
}
