/*
 * Maps a high/low observation to its average and ignores the second argument.
 */
package unnamed;

import wmt.common.components.Combinable;
import wmt.common.components.HighLowValue;

final class HeightMeasure implements ScaleFunction {

    public final double apply(Combinable obs, double retval) {
        return ((HighLowValue) obs).getAverage();
    }
}
