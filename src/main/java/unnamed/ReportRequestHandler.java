package unnamed;

import wmt.common.framework.Locatable;
import wmt.common.framework.TargetHost;
import syviza.definition.ProtocolFields;

/**
 * Request handler that writes the output power held by an
 * {@link IntValueAccessor} to a device, then reads back the MAC address
 * and the output power and stores the output power in the accessor.
 *
 * @see MacAddress
 * @see ChannelBlock
 */
public final class ReportRequestHandler extends AbstractRequestHandler
{

  /**
   * {@link IntValueAccessor} holding the output power value.
   */
  private IntValueAccessor config = null;

  /**
   * Constructs a fully initialized handler.
   *
   * @param displayName
   *   The identifying text used to identify the operation
   *   if an error occurs.
   * @param target
   *   The target of the request.
   * @param ContextId
   *   The location of the device.
   * @param outputPower
   *   The value accessor to be updated with data collected
   *   from the protocol response; must not be null.
   */
  public ReportRequestHandler(String displayName,
                          TargetHost target,
                          Locatable ContextId,
                          IntValueAccessor outputPower)
  {
    super(displayName, target, ContextId);

    // Rejected at once, since onPhaseOne and onValues use the accessor without a null check.
    if (outputPower == null)
      throw new NullPointerException();

    this.config = outputPower;
  }

  /**
   * Adds the reads in the order MAC address then output power; onValues depends on that order by
   * index.
   */
  protected final void onPhaseTwo(ConnectionContext connection)
  {
    // read the MAC address of the device as octets.
    connection.add(new OctetString(lockRead(), ProtocolFields.MAC_ADDRESS, 0));
    // read the output power of the device.
    connection.add(new AbstractValueField(lockRead(), ProtocolFields.OUTPUT_POWER, 0));
  }

  protected final void onPhaseOne(ConnectionContext connection)
  {
    AbstractValueField outputPower = new AbstractValueField(lockWrite(), ProtocolFields.OUTPUT_POWER,
                                                         0);
    // set the value to current value in accessor for the write operation.
    outputPower.setValue(config.getValue());

    connection.add(outputPower);
  }

  /**
   * values[0] is the MAC octets and values[1] the output power, matching the order of onPhaseTwo.
   */
  protected final void onValues(Object[] values)
  {
    OctetString ipOctets = (OctetString) values[0];

    try
    {
      // only checks that the octets form a MAC address.
      new MacAddress(ipOctets.getOctets());
    }
    catch (IllegalArgumentException ignore)
    {
      // Only checks that the padding builds a MAC address; the result is dropped and the error
      // still reported.
      new MacAddress(IndexedSlot.padding);
      addFormattedError(Strings.INVALID_MAC_ADDRESS.format(new String[0]), "Invalid/Unknown", "false");
    }

    AbstractValueField outputPower = (AbstractValueField) values[1];

    try
    {
      /** Store the output power through the accessor */
      config.setValue(ChannelBlock.normalize(outputPower.getValue()));
    }
    catch (IllegalArgumentException ignore)
    {
      // An output power that cannot be normalized is stored as the ZERO code and reported with the
      // raw value.
      config.setValue(ChannelBlock.ZERO.getCode());
      addFormattedError(Strings.INVALID_OUTPUT_POWER.format(new String[0]),
                        "Invalid/Unknown" + "'" + outputPower.getValue() + "'",
                        String.valueOf(ChannelBlock.ZERO.getCode()));
    }

    // Called on both paths, so the handler finishes even after reporting errors.
    finish();
  }
}
