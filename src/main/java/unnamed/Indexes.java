package unnamed;

/**
 * Boxes int indexes for use as map keys.
 */
public final class Indexes {

    private Indexes() {
    }

    public static Integer boxInt(int index) {
        return Integer.valueOf(index);
    }
}
