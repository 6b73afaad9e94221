package portal.publishers;

/**
 * The conditional values of ConditionalValue, under the names some callers use.
 */
public final class ConditionalPublishers {
    private ConditionalPublishers() {
    }

    public static ConditionalValue conditional(ValueCell condition, Object ifTrue, Object ifFalse) {
        return ConditionalValue.conditional(condition, ifTrue, ifFalse);
    }

    public static ConditionalValue ifElse(ValueCell condition, Object ifTrue, Object ifFalse) {
        return ConditionalValue.ifElse(condition, ifTrue, ifFalse);
    }
}
