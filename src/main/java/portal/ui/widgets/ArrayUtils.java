package portal.ui.widgets;

/**
 * Array helpers of the widgets.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /**
     * Joins arrays into one array of the first array's component type.
     */
    public static Object[] concat(Object[] first, Object[][] rest) {
        return ArrayConcat.concat(first, rest);
    }
}
