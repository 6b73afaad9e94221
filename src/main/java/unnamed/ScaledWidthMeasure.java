/*
 * Maps a sample to its minimum divided by the second argument.
 */
package unnamed;

import wmt.common.components.Combinable;
import wmt.common.components.SampleStats;

final class ScaledWidthMeasure implements ScaleFunction {

    public final double apply(Combinable obs, double retval) {
        return ((SampleStats) obs).getMin() / retval;
    }
}
