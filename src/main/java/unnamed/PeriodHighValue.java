/*
 * Scale function returning the PeriodRslData high value; the double argument is ignored, and any
 * other Combinable type fails the cast.
 */
package unnamed;

import wmt.common.components.Combinable;
import wmt.common.components.PeriodRslData;

final class PeriodHighValue implements ScaleFunction
{
    public final double apply(final Combinable co, final double n) {
        return ((PeriodRslData)co).getHigh();
    }
}
