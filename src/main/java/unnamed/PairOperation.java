/*
 * Two-way operation joining two ZonedDate cells: the result takes its date from the first cell and
 * its time zone from the second.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import wmt.common.framework.ZonedDate;

public final class PairOperation implements Operation {
    private final portal.publishers.ValueCell left;
    private final portal.publishers.ValueCell right;

    public PairOperation(portal.publishers.ValueCell matcher, portal.publishers.ValueCell source) {
        left = matcher;
        right = source;
    }

    public final Stateful[] getOperands() {
        return (new Stateful[]{left, right});
    }

    /**
     * The inverse writes the whole value into the left cell only, and the right cell's zone is
     * left unchanged.
     */
    public final void inverse(Object val) {
        ZonedDate zonedDate = (ZonedDate) val;
        PairOperation pairOperation = this;
        left.setValue(zonedDate);
    }

    public final Object operate() {
        PairOperation pairOperation = this;
        return new ZonedDate(((ZonedDate) (left.getValue())).getDate(), ((ZonedDate) (right.getValue())).getTimeZone());
    }
}
