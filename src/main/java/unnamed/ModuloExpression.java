/*
 * Expression that evaluates both operands against the same variable map and returns the remainder
 * of their int values. Equality and hash code are computed reflectively from the fields.
 */
package unnamed;

import java.util.Map;

public final class ModuloExpression implements Expression, Expression2
{
    public static final BinaryCombiner FACTORY = new PairCombiner();
    private final Expression _lhs;
    private final Expression _rhs;

    public ModuloExpression(Expression2 lhs, Expression2 rhs)
    {
        this._lhs = (Expression)lhs;
        this._rhs = (Expression)rhs;
    }

    public final boolean equals(Object obj)
    {
        return ReflectionUtils.reflectionEquals(this, obj);
    }

    public final int hashCode()
    {
        return ReflectionUtils.reflectionHashCode(this);
    }

    public final Decimal evaluate(Map variables)
    {
        Decimal lhs = _lhs.evaluate(variables);
        Decimal rhs = _rhs.evaluate(variables);
        // A right operand whose int value is zero makes % throw ArithmeticException.
        return new Decimal(lhs.intValue() % rhs.intValue());
    }
}
