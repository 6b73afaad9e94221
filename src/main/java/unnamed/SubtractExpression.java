package unnamed;

import java.util.Map;

/**
 * Computes the left operand minus the right operand.
 */
public final class SubtractExpression implements Expression,
        Expression2 {
    /** The default factory that is used to create the binary expressions of this type */
    public static final BinaryCombiner FACTORY = new CombineFactory();
    private final Expression _lhs;
    private final Expression _rhs;

    /**
     * Both operands must also implement Expression, or the cast fails here.
     */
    public SubtractExpression(Expression2 lhs, Expression2 rhs) {
        this._lhs = (Expression) lhs;
        this._rhs = (Expression) rhs;
    }

    public final Decimal evaluate(Map varMap) {
        // The left side is evaluated before the right against the same variables.
        return _lhs.evaluate(varMap).subtract(_rhs.evaluate(varMap));
    }

    /**
     * Equality and hash code compare all fields, so two subtractions with equal operands are
     * equal.
     */
    public final boolean equals(Object o) {
        return ReflectionUtils.reflectionEquals(this, o);
    }

    public final int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }
}
