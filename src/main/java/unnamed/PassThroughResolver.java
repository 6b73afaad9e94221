package unnamed;

/**
 * This class represents the method of combining two values of a
 * parameter.
 */
final class PassThroughResolver implements BinaryReducer {


    /**
     * Combines two values. This implementation returns the second value.
     *
     * @param len    the level of the values
     * @param first  the first value
     * @param second the second value
     * @return the second value
     */
    public final Object combine(wmt.common.framework.MessageLevel len, Object first, Object second) {
        // The second value always wins; level and first value are ignored.
        return second;
    }
}
