package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Resolves every value to the context's fixed name ("NCC", "Slot 1"), as the security view matches
 * names against it, ignoring the value passed in.
 */
final class ValueCollector implements ValueResolver3
{
  public final Collection collectFor(ConditionResolver condition)
  {
    // Always a one-element list, even when the result is null.
    ArrayList list = new ArrayList();
    list.add(condition.getSecondaryTextCell());
    return list;
  }

  public final Object resolve(Object value, ConditionResolver condition)
  {
    return condition.getSecondaryTextCell();
  }
}
