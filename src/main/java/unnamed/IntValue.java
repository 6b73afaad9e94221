package unnamed;

/**
 * A whole number held in a table cell.
 */
public final class IntValue extends Number implements Comparable {
    private final int value;

    public IntValue(int value) {
        this.value = value;
    }

    public final int intValue() {
        return value;
    }

    public final long longValue() {
        return value;
    }

    public final float floatValue() {
        return value;
    }

    public final double doubleValue() {
        return value;
    }

    public final int compareTo(Object obj) {
        int other = ((IntValue) obj).value;
        return value < other ? -1 : (value == other ? 0 : 1);
    }

    public final boolean equals(Object obj) {
        return obj instanceof IntValue && ((IntValue) obj).value == value;
    }

    public final int hashCode() {
        return value;
    }

    public String toString() {
        return Integer.toString(value);
    }
}
