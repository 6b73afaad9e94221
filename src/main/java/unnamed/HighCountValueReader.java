/*
 * Scale function that returns the sample maximum of the vector, cast to SampleStats; the max
 * argument is ignored.
 */
package unnamed;

import wmt.common.components.Combinable;
import wmt.common.components.SampleStats;

final class HighCountValueReader implements ScaleFunction {
    public double apply(final Combinable vector,
                    final double max) {
            return ((SampleStats) vector).getMax();
        }
}
