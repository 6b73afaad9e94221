package unnamed;

import wmt.common.components.Combinable;
import wmt.common.components.SampleStats;

final class ScaledDurationValueReader implements ScaleFunction {
    public double apply(final Combinable vector,
                    final double max) {
            // The duration is normalized by max; if max is 0 the result is infinity or NaN.
            return ((SampleStats) 
                            vector).getDuration() / max;
        }
}
