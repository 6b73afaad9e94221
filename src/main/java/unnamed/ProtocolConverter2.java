/*
 * Two-way converter between ModemCapacity and CapacityType by their shared value. convert maps a
 * capacity to a type and falls back to CapacityType.none when the value has no matching type;
 * invoke maps back and declares the encoding exception instead of catching it.
 */
package unnamed;

import portal.publishers.ValueConverter;
import syviza.definition.CapacityType;

final class ProtocolConverter2 implements ValueConverter
{
    private static CapacityType toCapacityType(ModemCapacity capacity)
    {
        try
        {
            return (CapacityType)CapacityType.typeInfo.lookupOrThrow(capacity.getValue());
        }
        catch (UnsupportedMibEncodingException ex)
        {
            return CapacityType.none;
        }
    }

    public final Object convert(Object value)
    {
        return toCapacityType((ModemCapacity)value);
    }

    public final Object invoke(Object value) throws UnsupportedMibEncodingException
    {
        CapacityType capacity = (CapacityType)value;
        return (ModemCapacity)ModemCapacity.CAPACITY_SETTING.lookup(capacity.getValue());
    }
}
