package wmt.common.components;

import unnamed.AbstractEnum;

/**
 * Three fixed scan modes; their ordinals 0 to 2 match the order in which they are registered.
 */
public final class ScanMode
  extends AbstractEnum
{
  public static final ScanMode full = new ScanMode("full", 0);
  
  public static final ScanMode quick = new ScanMode("quick", 1);
  
  public static final ScanMode none = new ScanMode("none", 2);
  
  private ScanMode(String name, int ordinal) {
    super(name, ordinal);
  }
  
  private static final Class componentClass;

  static {
    Class<?> clazz;
    {
      // Takes the element type of a ScanMode array, which is ScanMode.class, and registers the
      // three values under that class.
      componentClass = clazz = (new ScanMode[0]).getClass().getComponentType();
    }
    AbstractEnum.registerValues((new ScanMode[] {full, quick, none}).clone(), clazz);
  }
}
