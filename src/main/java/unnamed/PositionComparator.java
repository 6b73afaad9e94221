/*
 * Orders pairs of context ids, treating ContextId.INVALID, checked by identity, as an unspecified
 * component. A fully unspecified pair comes first, then pairs with both components, then pairs
 * with one.
 */
package unnamed;

import java.util.Comparator;

final class PositionComparator implements Comparator {

    PositionComparator(RangeSetOperation owner) {}

    private static int countSpecified(Pair pair) {
        return (pair._x != wmt.common.framework.ContextId.INVALID ? 1 : 0) + (pair._y != wmt.common.framework.ContextId.INVALID ? 1 : 0);
    }

    public final int compare(Object left, Object right) {
        Pair pa = (Pair) left;
        Pair pb = (Pair) right;
        Pair p = pa;
        PositionComparator self = this;

        if (p.equals(pb)) {
            return 0;
        }
        if (p._x == wmt.common.framework.ContextId.INVALID && p._y == wmt.common.framework.ContextId.INVALID) {
            return -1;
        }
        if (pb._x == wmt.common.framework.ContextId.INVALID && pb._y == wmt.common.framework.ContextId.INVALID) {
            return 1;
        }
        // E.g. with a both-specified pair on the left and a one-specified pair on the right, r = 1
        // - 2 = -1, so the left sorts first.
        int r = countSpecified(pb) - countSpecified(p);
        if (r != 0) {
            return r;
        }
        if (p._x == pb._x) {
            return ((wmt.common.framework.ContextId) p._y).compareTo(pb._y);
        }
        // Between two single-component pairs, one with only _x sorts before one with only _y.
        if (p._y != pb._y) {
            if (p._x == wmt.common.framework.ContextId.INVALID) {
                return 1;
            }
            if (p._y == wmt.common.framework.ContextId.INVALID) {
                return -1;
            }
        }
        return ((wmt.common.framework.ContextId) p._x).compareTo(pb._x);
    }


}
