/*
 * Combines two decimal ranges into their intersection by taking the larger minimum and the smaller
 * maximum; the level is not used.
 */
package unnamed;

import wmt.common.framework.MessageLevel;

final class RangeIntersector implements BinaryReducer {
    public final Object combine(MessageLevel level, Object o, Object o1) {
        DecimalRange first = (DecimalRange) o;
        DecimalRange second = (DecimalRange) o1;
        return new DecimalRange(first.getMin().max(second.getMin()), first.getMax().min(second.getMax()));
    }
}
