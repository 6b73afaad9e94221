/*
 * Combines two map conditions with short-circuit AND: the right side is evaluated only when the
 * left holds. Equality and hashing go by reflection over the fields.
 */
package unnamed;

import java.util.Map;

/**
 * MapCondition from Expression2 operands
 */
public final class AndExpression implements MapCondition, Expression2 {
    private final MapCondition _lhs, _rhs;
    public AndExpression(Expression2 lhs, Expression2 rhs) {
        // Both operands must also implement MapCondition, or construction throws
        // ClassCastException.
        _lhs = (MapCondition) lhs;
        _rhs = (MapCondition) rhs;
    }

    public final boolean evaluate(Map work) {
        if (_lhs.evaluate(work))
            return _rhs.evaluate(work);
        else
            return false;
    }
    public final boolean equals(Object obj) {
        return ReflectionUtils.reflectionEquals(this, obj);
    }
    public final int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }
}
