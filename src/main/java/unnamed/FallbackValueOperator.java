/*
 * Returns the operand's object, or the fixed fallback when its second value has intValue 0. The
 * object is read first even when the fallback wins.
 */
package unnamed;

import portal.publishers.Operation2;

final class FallbackValueOperator implements Operation2
{
  private ConfigurableOperand source;
  private Object fallback;
  FallbackValueOperator(ConfigurableOperand operand, Object fallbackValue)
  { source = operand; fallback = fallbackValue; }
  public final Object operate()
  {
    Object value = source.getObject();
    if (source.getSecondValue().intValue() == 0) return fallback;
    return value;
   }
}
