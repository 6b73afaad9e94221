/*
 * Combines two map conditions and evaluates both against the same map; equality and hashing are
 * reflective over the two operand fields.
 */
package unnamed;

import java.util.Map;

public final class AndCondition2 implements Expression2, MapCondition
{
  private final MapCondition _lhs;

  private final MapCondition _rhs;

  public AndCondition2(Expression2 lhs,
                       Expression2 rhs)
  {
    super();

    // The casts throw ClassCastException when an operand is not also a MapCondition.
    _lhs = (MapCondition) lhs;
    _rhs = (MapCondition) rhs;
  }

  public boolean evaluate(Map instance)
  {
    // Returns false only when both operands are false; the right operand is evaluated only when
    // the left one is false.
    if (!_lhs.evaluate(instance)
            && !_rhs.evaluate(instance)) {
      return false;
    }

    return true;
  }

  public boolean equals(Object that)
  {
    return ReflectionUtils.reflectionEquals(this, that);
  }

  public int hashCode()
  {
    return ReflectionUtils.reflectionHashCode(this);
  }
}
