/*
 * Scale function that returns the sample minimum of the vector, cast to SampleStats; the max
 * argument is not used.
 */
package unnamed;

import wmt.common.components.Combinable;
import wmt.common.components.SampleStats;

final class LowCountValueReader implements ScaleFunction {
    public double apply(final Combinable vector,
                    final double max) {
            return ((SampleStats) 
                            vector).getMin();
        }
}
