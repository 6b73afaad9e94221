package unnamed;

import java.util.Iterator;

/**
 * Something whose elements can be gone through in order.
 */
public interface Sized {
    Iterator iterator();
}
