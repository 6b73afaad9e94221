package unnamed;

/**
 * Thrown when a bounded value is set above its maximum.
 */
public final class ValueAboveMaximumException extends IllegalArgumentException {
    public ValueAboveMaximumException() {
    }

    public ValueAboveMaximumException(String s) {
        super(s);
    }
}
