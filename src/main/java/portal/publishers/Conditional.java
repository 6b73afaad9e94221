package portal.publishers;

/**
 * The conditional values of ConditionalValue, under the names some callers use. A condition that
 * is not a value cell is wrapped as one.
 */
public final class Conditional {
    private Conditional() {
    }

    public static ConditionalValue conditional(Publisher condition, Object ifTrue, Object ifFalse) {
        return ConditionalValue.conditional(PublishedTable.wrap(condition), ifTrue, ifFalse);
    }

    public static ConditionalValue matchValue(Publisher condition, Object ifTrue, Object ifFalse) {
        return ConditionalValue.matchValue(PublishedTable.wrap(condition), ifTrue, ifFalse);
    }
}
