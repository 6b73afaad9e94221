/*
 * Reducer that joins two CeSyncPort values: the ranges fetched with true are joined into the first
 * pair of bounds, those fetched with false into the second pair, and the four bounds are returned
 * as a RangePair.
 */
package unnamed;

import wmt.common.framework.MessageLevel;

public final class RangeJoiner implements BinaryReducer
{
    public final Object combine(MessageLevel message, Object firstValue, Object secondValue)
    {
        CeSyncPort first = (CeSyncPort)firstValue;
        CeSyncPort second = (CeSyncPort)secondValue;
        CeSyncPort base = first;
        BigDecimalRange tpRange = first.getRange(true);
        BigDecimalRange arRange = second.getRange(true);
        BigDecimalRange xRange = tpRange.join(arRange);
        BigDecimalRange yRange = base.getRange(false).join(second.getRange(false));
        return new RangePair(xRange._min, xRange._max, yRange._min, yRange._max);
    }
}
