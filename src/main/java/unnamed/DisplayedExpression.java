/*
 * Pairs an expression with a fixed display text. Evaluation is passed straight to the wrapped
 * expression, and getDisplayString and toString both return the stored text.
 */
package unnamed;

import java.util.Map;

public final class DisplayedExpression implements Expression, Expression2
{
  private final Expression _exp;
  private final String _display;
  public DisplayedExpression(Expression expression, String display)
  {
      _exp = expression;
      _display = display;
  }
  /**
   * Equality and hashCode both go through the ReflectionUtils reflection helpers applied to this
   * instance, so the two stay in step.
   */
  public final boolean equals(Object obj)
  {
      return ReflectionUtils.reflectionEquals(this, obj);
  }
  public final int hashCode()
  {
      return ReflectionUtils.reflectionHashCode(this);
  }
  public final Decimal evaluate(Map map)
  {
      return _exp.evaluate(map);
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
