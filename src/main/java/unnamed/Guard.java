package unnamed;

/**
 * Checks of what the code takes for granted; a failed check throws.
 */
public final class Guard {
    private Guard() {
    }

    /**
     * Throws when the object is missing.
     */
    public static void check(Object object) {
        checkNotNull(object);
    }

    public static void checkNotNull(Object object) {
        if (object == null) {
            throw new NullPointerException();
        }
    }

    /**
     * Marks a place the code should never reach.
     */
    public static void fail() {
        throw new IllegalStateException("Unreachable code reached");
    }
}
