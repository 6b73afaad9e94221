package unnamed;

/**
 * enum ComponentSize
 * 
 * component sizes
 */
public final class ComponentSize extends AbstractEnum {
  
  public static final ComponentSize TINY_SIZE =
    new ComponentSize("TINY_SIZE", 0);

  public static final ComponentSize SMALL_SIZE =
    new ComponentSize("SMALL_SIZE", 1);
  
  public static final ComponentSize MEDIUM_SIZE =
    new ComponentSize("MEDIUM_SIZE", 2);
  
  /**
   * Not public, but still included in values() and registered.
   */
  private static ComponentSize LARGE_SIZE =
    new ComponentSize("LARGE_SIZE", 3);

  /**
   * The order must match the ordinals given to the constructors.
   */
  private static final ComponentSize[] $VALUES =
    {TINY_SIZE, SMALL_SIZE, MEDIUM_SIZE, LARGE_SIZE};

  /**
   * @return a copy of all sizes
   */
  public static ComponentSize[] values() {
    // Returns a copy so callers cannot reorder the shared array.
    return $VALUES.clone();
  }

  /**
   * Constructor for enum from base
   * 
   * @param val name
   * @param ordinal position
   */
  private ComponentSize(String val, int ordinal) {
    super(val, ordinal);
  }
  static { 
    // Runs after the constants above are built; moving this block earlier would register null
    // entries.
    ComponentSize[] arr = values();
    AbstractEnum.register(arr, ComponentSize.class);
  }
}
