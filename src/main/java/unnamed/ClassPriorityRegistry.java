package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ClassPriorityRegistry
{
  /**
   * Registers priorities per class: 5 for RangeHolder and SizeLimit, 0 for BooleanRenderer.
   */
  public ClassPriorityRegistry()
  {
    // Class objects are looked up lazily and cached in static fields.
    Class localClass = rangeHolderClass;
    if (localClass == null)
    {
      localClass = new RangeHolder[0].getClass().getComponentType();
      rangeHolderClass = localClass;
    }
    register(localClass, 5);
    localClass = booleanRendererClass;
    if (localClass == null)
    {
      localClass = new BooleanRenderer[0].getClass().getComponentType();
      booleanRendererClass = localClass;
    }
    register(localClass, 0);
    localClass = sizeLimitClass;
    if (localClass == null)
    {
      localClass = new SizeLimit[0].getClass().getComponentType();
      sizeLimitClass = localClass;
    }
    register(localClass, 5);
  }

  private void register(Class paramClass, int paramInt) {
    this.priorities.put(paramClass, new Integer(paramInt));
  }

  private Map priorities = new HashMap();
  private static Class booleanRendererClass;
  private static final Class ownClass;
  private static Class sizeLimitClass;
  private static Class rangeHolderClass;

  static
  {
    ownClass = new ClassPriorityRegistry[0].getClass().getComponentType();
    ownClass.desiredAssertionStatus();
  }
}
