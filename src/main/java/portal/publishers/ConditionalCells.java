package portal.publishers;

/**
 * The conditional values of ConditionalValue, under the names some callers use.
 */
public final class ConditionalCells {
    private ConditionalCells() {
    }

    public static ConditionalValue conditional(ValueCell condition, Object ifTrue, Object ifFalse) {
        return ConditionalValue.conditional(condition, ifTrue, ifFalse);
    }
}
