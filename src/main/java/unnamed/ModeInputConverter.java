package unnamed;

import portal.publishers.ValueConverter;

/**
 * Reads the VLAN access mode as a flag: true while a mode other than NONE is set, so the custom
 * port settings apply. Read-only: nothing is written back.
 */
final class ModeInputConverter
  implements ValueConverter
{
  public final Object invoke(Object value)
  {
    return DisplayFlags.box(value != AccessLevel.NONE);
  }

  public final Object convert(Object value)
  {
    return null;
  }
}
