package unnamed;

import java.util.Map;

public final class ConditionalMapping implements Expression2
{
  private final Condition _condition;
  private final DisplayedExpression _to;

  public ConditionalMapping(Condition conditioninterface, DisplayedExpression displayedexpressionimpl)
  {
    _condition = conditioninterface;
    _to = displayedexpressionimpl;
  }

  /**
   * Equality and hash both use reflection over the condition and the target expression.
   */
  public final boolean equals(Object obj)
  {
    return ReflectionUtils.reflectionEquals(this, obj);
  }

  public final int hashCode()
  {
    return ReflectionUtils.reflectionHashCode(this);
  }

  /**
   * The same map is meant to be given to applies and then to getMappedValue.
   */
  public final boolean applies(Map map)
  {
    return _condition.evaluate(map);
  }

  public final Decimal getMappedValue(Map map)
  {
    return _to.evaluate(map);
  }

  public final Condition getCondition()
  {
    return _condition;
  }

  public final DisplayedExpression getMapping()
  {
    return _to;
  }

  /**
   * Formatted as the condition, an arrow, then the target expression, for example "x > 1 -> y".
   */
  public final String toString()
  {
    return (new StringBuffer()).append(_condition.getDisplayString()).append(" -> ").append(_to.getDisplayString()).toString();
  }
}
