/*
 * Expression whose value is the product of two sub-expressions, each evaluated against the same
 * map passed to evaluate. Both constructor arguments are cast to Expression, so an Expression2
 * that is not also an Expression throws ClassCastException at construction.
 */
package unnamed;

import java.util.Map;

public final
class ProductExpression implements Expression, Expression2
{

// Creation ____________________________________________________________________

    public ProductExpression
    ( Expression2 lhs
    , Expression2 rhs)
    {
        _lhs = (Expression)lhs;
        _rhs = (Expression)rhs;
    }


// Business methods ____________________________________________________________

    public final Decimal evaluate(Map userHexPtr)
    {
        Decimal idx = _lhs.evaluate(userHexPtr);
        Decimal bornDie = _rhs.evaluate(userHexPtr);

        // The left value is the receiver of multiply and the right value its argument.
        Decimal result = idx.multiply( bornDie);

        return result;
    }


// Comparison __________________________________________________________________

    public final boolean equals(Object obj)
    {
        return ReflectionUtils.reflectionEquals( this, obj);
    }
    //
    // END method:  equals

    public final int hashCode()
    {
        return ReflectionUtils.reflectionHashCode(this);
    }


// Attributes __________________________________________________________________

    private final Expression _lhs, _rhs;

    public static final BinaryCombiner FACTORY = new MergeOperator();
}
