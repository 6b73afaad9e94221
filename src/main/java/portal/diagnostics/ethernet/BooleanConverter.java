package portal.diagnostics.ethernet;

import portal.publishers.ValueConverter;

import unnamed.DisplayFlags;
import unnamed.Decimal;

/**
 * Converts a decimal value into a boolean: true when the value is 1,
 * false otherwise.
 */
final class BooleanConverter implements ValueConverter
{


  /**
   * The panel argument is unused.
   */
  BooleanConverter(final EthernetMainPanel panel)
  {
  }

  public Object invoke(final Object fromType)
  {
    // Only 1 maps to true; any other value gives false, and a non-Decimal input fails the cast.
    return DisplayFlags.box(((Decimal)fromType).intValue() == 1 ? true : false);
  }

  /**
   * The reverse conversion is not supported.
   */
  public Object convert(Object fromType)
  {
     // Always returns null.
     return null;
  }

}
