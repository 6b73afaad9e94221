package unnamed;

import java.util.Map;

/**
 * Integer remainder of two expressions; the decimals are truncated to int first.
 */
public final class ModuloExpression implements Expression, Expression2
{
    public static final BinaryCombiner FACTORY = new PairCombiner();
    private final Expression _lhs;
    private final Expression _rhs;

    /**
     * The arguments are cast to Expression, so anything else fails here.
     */
    public ModuloExpression(Expression2 param1, Expression2 param2)
    {
        this._lhs = (Expression)param1;
        this._rhs = (Expression)param2;
    }

    /**
     * Equality and hash are reflective, so two instances with equal operands are equal.
     */
    public final boolean equals(Object param1)
    {
        return ReflectionUtils.reflectionEquals(this, param1);
    }

    public final int hashCode()
    {
        return ReflectionUtils.reflectionHashCode(this);
    }

    public final Decimal evaluate(Map param1)
    {
        Decimal decimal1 = _lhs.evaluate(param1);
        Decimal decimal2 = _rhs.evaluate(param1);
        // Java's % keeps the sign of the left value: -7 % 3 gives -1; a zero right value throws
        // ArithmeticException.
        return new Decimal(decimal1.intValue() % decimal2.intValue());
    }
}
