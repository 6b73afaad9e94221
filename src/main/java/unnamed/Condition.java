package unnamed;

import java.util.Map;

/**
 * A parsed condition with the text it was parsed from, which is how it is shown.
 */
public final class Condition implements MapCondition, Expression2
{
  private final MapCondition _condition;
  private final String _display;
  public Condition(MapCondition condition, String display)
  {
      _condition = condition;
      _display = display;
  }
  /**
   * Equality and hash are reflective over both fields, so the display text takes part in them.
   */
  public final boolean equals(Object obj)
  {
      return ReflectionUtils.reflectionEquals(this, obj);
  }
  public final int hashCode()
  {
      return ReflectionUtils.reflectionHashCode(this);
  }
  public final boolean evaluate(Map map)
  {
      return _condition.evaluate(map);
  }
  public final String getDisplayString()
  {
      return _display;
  }
  public final String toString()
  {
      return _display;
  }
}
