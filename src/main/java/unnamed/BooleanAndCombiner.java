package unnamed;

import wmt.common.framework.MessageLevel;

/**
 * Combiner for the logical and of a pair of boolean values.
 */
public final class BooleanAndCombiner implements BinaryReducer {

    /**
     * @param a convertible to a boolean
     * @param b convertible to a boolean
     * @return a logical <i>and</i> of the pair
     */
    public Object combine(MessageLevel context, Object a, Object b) {
        Boolean first = (Boolean) a;
        Boolean second = (Boolean) b;
        // Both arguments must be non-null Booleans. The context is not used.
        return DisplayFlags.box(first.booleanValue() && second.booleanValue());
    }

}
