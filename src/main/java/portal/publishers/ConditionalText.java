package portal.publishers;

/**
 * The conditional values of ConditionalValue, under the names some callers use.
 */
public final class ConditionalText {
    private ConditionalText() {
    }

    public static ConditionalValue choose(ValueCell condition, Object ifTrue, Object ifFalse) {
        return ConditionalValue.choose(condition, ifTrue, ifFalse);
    }
}
