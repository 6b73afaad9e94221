package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Resolves every value to the condition's result, ignoring the value passed in.
 */
final class ValueCollector implements ValueResolver3
{
  public final Collection collectFor(ConditionResolver condition)
  {
    // Always a one-element list, even when the result is null.
    ArrayList list = new ArrayList();
    list.add(condition.getResult());
    return list;
  }

  public final Object resolve(Object value, ConditionResolver condition)
  {
    return condition.getResult();
  }
}
