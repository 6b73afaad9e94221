package unnamed;

/**
 * Wraps a value as a node of a tree, so that equal values still stand as nodes of their own.
 */
public final class Holder {
    public final Object value;

    public Holder(Object value) {
        this.value = value;
    }

    public String toString() {
        return String.valueOf(value);
    }
}
