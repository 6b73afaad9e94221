package unnamed;

/**
 * Argument checks.
 */
public final class Guards {

    private Guards() {
    }

    /**
     * @throws NullPointerException when the value is null
     */
    public static Object requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
