package unnamed;

import portal.publishers.ValueConverter;
import wmt.common.framework.TransmissionRate;

/**
 * Identity converter in both directions; its only effect is to fail on values that are not
 * TransmissionRate.
 */
final class PassThroughMapper
  implements ValueConverter
{
  public final Object invoke(Object value)
  {
    return (TransmissionRate)value;
  }

  public final Object convert(Object value)
  {
    return (TransmissionRate)value;
  }
}
