/*
 * Scale function returning the high end of a HighLowValue; the double argument is ignored, and any
 * other Combinable type fails the cast.
 */
package unnamed;

import wmt.common.components.Combinable;
import wmt.common.components.HighLowValue;

final class RangeValueGetter implements ScaleFunction
{
    public final double apply(final Combinable co, final double n) {
        return ((HighLowValue)co).getHigh();
    }
}
