/*
 * Boolean map condition built from two sub-conditions, which are evaluated against the same map
 * and compared, with a flag taken at construction. Equality and hashing come from ReflectionUtils
 * over its fields.
 */
package unnamed;

import java.util.Map;

final class EqualityPredicate
    implements MapCondition, Expression2
{

    private final MapCondition _lhs;
    private final MapCondition _rhs;
    private final boolean _not;

    public EqualityPredicate(Expression2 left, Expression2 right, boolean negate)
    {
        super();
        _not = negate;
        // Both arguments must also be MapConditions, or these casts throw ClassCastException.
        _lhs = (MapCondition)left;
        _rhs = (MapCondition)right;
    }

    public final boolean evaluate(Map map)
    {
        boolean sidesEqual;
        if(_lhs.evaluate(map) == _rhs.evaluate(map))
            sidesEqual = true;
        else
            sidesEqual = false;
        return sidesEqual == _not;
    }

    public final boolean equals(Object obj)
    {
        boolean equal;
        if(ReflectionUtils.reflectionEquals(this, obj))
            equal = true;
        else
            equal = false;
        return equal;
    }

    public final int hashCode()
    {
        return ReflectionUtils.reflectionHashCode(this);
    }
}
