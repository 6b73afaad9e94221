package unnamed;

import portal.publishers.ValueConverter;

/**
 * Converts {@link ByteArrayKey} values into {@link StateGrid} objects.
 * The reverse conversion is not supported and yields null.
 */

final class ByteArrayKeyConverter implements ValueConverter
{

  ByteArrayKeyConverter()
  {
  }

  /**
   * The reverse conversion is not supported and always yields null.
   */
  public final Object convert(Object ojects)
  {
    return null;
  }

  public final Object invoke(Object value)
  {
    // Throws ClassCastException when the value is not a ByteArrayKey.
    return new StateGrid( (ByteArrayKey) value);
  }
}
