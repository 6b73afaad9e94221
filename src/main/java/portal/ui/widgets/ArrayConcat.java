package portal.ui.widgets;

import java.lang.reflect.Array;

/**
 * Joins arrays into one array of the first array's component type.
 */
public final class ArrayConcat {
    private ArrayConcat() {
    }

    public static Object[] concat(Object[] first, Object[][] rest) {
        int length = first.length;
        for (int i = 0; i < rest.length; i++) {
            length += rest[i].length;
        }
        Object[] result = (Object[]) Array.newInstance(first.getClass().getComponentType(), length);
        System.arraycopy(first, 0, result, 0, first.length);
        int at = first.length;
        for (int i = 0; i < rest.length; i++) {
            System.arraycopy(rest[i], 0, result, at, rest[i].length);
            at += rest[i].length;
        }
        return result;
    }
}
