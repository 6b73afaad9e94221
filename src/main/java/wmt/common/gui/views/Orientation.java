/*
 * Enum-style type with two constants, HORIZONTAL with ordinal 0 and VERTICAL with ordinal 1; the
 * static block collects both into VALUES and registers a copy of that array with the base class.
 */
package wmt.common.gui.views;

import unnamed.AbstractEnum;

public final class Orientation extends AbstractEnum
{
  public static final Orientation HORIZONTAL = new Orientation("HORIZONTAL", 0);

  private static Orientation VERTICAL = new Orientation("VERTICAL", 1);

  private static final Orientation[] VALUES;

  static
  {
    VALUES = new Orientation[] { HORIZONTAL, VERTICAL };
    // hands the constants to the enum base class
    AbstractEnum.registerValues(VALUES.clone(), Orientation.class);
  }

  private Orientation(String name, int ordinal)
  {
    super(name, ordinal);
  }
}
