package portal.publishers;

/**
 * The conditional values of ConditionalValue, under the names some publisher factories use.
 */
public final class PublisherFunctions {
    private PublisherFunctions() {
    }

    public static ConditionalValue conditional(ValueCell condition, Object ifTrue, Object ifFalse) {
        return ConditionalValue.conditional(condition, ifTrue, ifFalse);
    }

    public static ConditionalValue ifTrueOr(ValueCell condition, Object ifTrue, Object ifFalse) {
        return ConditionalValue.ifTrueOr(condition, ifTrue, ifFalse);
    }
}
