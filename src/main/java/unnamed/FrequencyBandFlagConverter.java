/*
 * Maps bands to flags and back: convert gives true only for LOW_BAND, and invoke turns a Boolean
 * into a band through fromFlag.
 */
package unnamed;

import portal.publishers.ValueConverter;

final class FrequencyBandFlagConverter implements ValueConverter
{
    public final Object convert(final Object band)
    {
        return DisplayFlags.box(band == FrequencyBandType.LOW_BAND);    
    }
    

    public final Object invoke(final Object flag)
    {
        return FrequencyBandType.fromFlag(((Boolean)flag).booleanValue());
    }
}
