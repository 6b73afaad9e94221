package unnamed;

import portal.publishers.ValueConverter;
import syviza.definition.CapacityType;

final class ProtocolConverter2 implements ValueConverter
{
    private static CapacityType toCapacityType(ModemCapacity param0)
    {
        try
        {
            // A code the decoder cannot map yields CapacityType.DEFAULT rather than an exception.
            return (CapacityType)CapacityType.typeInfo.lookupOrThrow(param0.getValue());
        }
        catch (UnsupportedMibEncodingException ex)
        {
            return CapacityType.none;
        }
    }

    public final Object convert(Object param1)
    {
        return toCapacityType((ModemCapacity)param1);
    }

    /**
     * Unlike convert, a failed decode here propagates to the caller.
     */
    public final Object invoke(Object param1) throws UnsupportedMibEncodingException
    {
        CapacityType capacity = (CapacityType)param1;
        return (ModemCapacity)ModemCapacity.CAPACITY_SETTING.lookup(capacity.getValue());
    }
}
