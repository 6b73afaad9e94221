package unnamed;

import java.util.Map;

/**
 * The left operand divided by the right one; a zero right operand throws.
 */
public final class DivideExpression implements Expression, Expression2
{
    public static final BinaryCombiner FACTORY = new PairFactory();
    private final Expression _lhs;
    private final Expression _rhs;

    /**
     * The arguments are cast to Expression, so anything else fails here.
     */
    public DivideExpression(Expression2 lhs, Expression2 rhs)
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

    public final Decimal evaluate(Map work)
    {
        return _lhs.evaluate(work).divide(_rhs.evaluate(work));
    }
}
