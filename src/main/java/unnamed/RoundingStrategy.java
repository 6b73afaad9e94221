/*
 * A fixed set of eight rounding criteria, built as AbstractEnum constants and registered once when
 * the class loads.
 */
package unnamed;

/**
 *
 * Enumeration of criteria for selecting what path to take when rounding decimal values
 */
public final class RoundingStrategy extends AbstractEnum
{
  public static final RoundingStrategy UP = new RoundingStrategy("UP", 0, 0);
  public static final RoundingStrategy DOWN = new RoundingStrategy("DOWN", 1, 1);
  public static final RoundingStrategy CEILING = new RoundingStrategy("CEILING", 2, 2);
  public static final RoundingStrategy FLOOR = new RoundingStrategy("FLOOR", 3, 3);
  public static final RoundingStrategy HALF_UP = new RoundingStrategy("HALF_UP", 4, 4);
  public static final RoundingStrategy HALF_DOWN = new RoundingStrategy("HALF_DOWN", 5, 5);
  public static final RoundingStrategy HALF_EVEN = new RoundingStrategy("HALF_EVEN", 6, 6);
  public static final RoundingStrategy UNNECESSARY = new RoundingStrategy("UNNECESSARY", 7, 7);
  /**
   * VALUES must come after the constants, because static initializers run in textual order and an
   * earlier declaration would capture nulls.
   */
  private static final RoundingStrategy[] VALUES =
    { UP, DOWN, CEILING, FLOOR, HALF_UP, HALF_DOWN, HALF_EVEN, UNNECESSARY };

  static
  {
    // This block follows VALUES, so the registration sees all eight constants.
    register(values(), RoundingStrategy.class);
  }

  public static RoundingStrategy[] values()
  {
    // Returns a copy, so callers cannot change the shared array.
    return VALUES.clone();
  }

  /**
   * private constructor
   *
   */
  private RoundingStrategy(String name, final int ordinal, int enumValue)
  {
    super(name, ordinal);
  }
}
