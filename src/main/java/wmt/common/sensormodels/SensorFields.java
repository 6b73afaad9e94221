package wmt.common.sensormodels;

/**
 * The interface counters that throughput views read from the performance data: the octets
 * received on and sent by the interface (the two octet counters of the protocol status group,
 * the fields it flags).
 */
public final class SensorFields
{
  public static final FieldDefinition rxOctets = ProtocolStatusModel.descriptor1;
  public static final FieldDefinition txOctets = ProtocolStatusModel.descriptor6;

  private SensorFields()
  {
  }
}
