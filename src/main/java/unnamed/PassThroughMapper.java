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
  public final Object invoke(Object paramObject)
  {
    return (TransmissionRate)paramObject;
  }

  public final Object convert(Object paramObject)
  {
    return (TransmissionRate)paramObject;
  }
}
