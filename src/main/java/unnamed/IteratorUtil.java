package unnamed;

import java.util.Iterator;

/**
 * Iterators over the rows of a {@link Sized} view.
 */
public final class IteratorUtil {

    private IteratorUtil() {
    }

    public static Iterator iterator(Sized sized) {
        return sized.iterator();
    }

    public static Iterator iterate(Sized sized) {
        return sized.iterator();
    }
}
