package unnamed;

import wmt.common.framework.ContextId;
import wmt.common.framework.UnorderedPair;

/**
 * A pair of contexts with a direction, kept in the pair's own order so that equal pairs have
 * equal <code>equals</code> and <code>hashCode</code> results.
 */
public final class DirectedLink implements Expression2 {

    private final UnorderedPair _contexts;
    private final Direction _dir;

    public DirectedLink(ContextId ctxA, ContextId ctxB, Direction dir) {
        _contexts = new UnorderedPair(ctxA, ctxB);
        // The unordered pair may swap its arguments; the direction follows that stored order so
        // equal pairs compare equal.
        if (_contexts.first() == ctxA) {
            // The pair kept the given order
            _dir = dir;
        } else {
            // The pair swapped the contexts, so the direction is reversed
            _dir = dir.reverse();
        }
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public final boolean equals(Object rhs) {
        // Reflection compares both fields, so the stored pair and the adjusted direction must stay
        // consistent.
        return ReflectionUtils.reflectionEquals(this, rhs);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    public final int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }

    public final ContextId first() {
        return _contexts.first();
    }

    public final ContextId second() {
        // The second context is whichever one the pair holds besides the first.
        return _contexts.other(_contexts.first());
    }

    public final Direction getDir() {
        return _dir;
    }

}
