/*
 * Builds, at construction, a private map from three classes to integer priorities: 5, 0 and 5.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ClassPriorityRegistry
{
  public ClassPriorityRegistry()
  {
    register(RangeHolder.class, 5);
    register(BooleanRenderer.class, 0);
    register(SizeLimit.class, 5);
  }

  /**
   * A class registered twice keeps only the later priority, since HashMap.put replaces it.
   */
  private void register(Class paramClass, int paramInt) {
    this.priorities.put(paramClass, new Integer(paramInt));
  }

  private Map priorities = new HashMap();
}
