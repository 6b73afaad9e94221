/*
 * Pair of two ResultFactory parts whose equality and hash come from their ordered list; pairs are
 * equal only with the same class and equal parts in the same order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PePair extends ResultFactory {

    private final List parts = new ArrayList();

    public boolean equals(Object other) {
        if (other == null)
            return false;
        else if (other.getClass() != getClass())
            return false;
        return parts.equals(((PePair)other).parts);
    }
    
    public PePair(ResultFactory first, ResultFactory second) {
        parts.add(first);
        parts.add(second);
    }

    public int hashCode() {
        return parts.hashCode();
    }

}
