package portal.publishers;

/**
 * The conditional values of ConditionalValue, under the name some callers use.
 */
public final class Choice {
    private Choice() {
    }

    public static ConditionalValue select(ValueCell condition, Object ifTrue, Object ifFalse) {
        return ConditionalValue.select(condition, ifTrue, ifFalse);
    }
}
