/*
 * Fixed two-value enumeration of low and high frequency bands, each with a localized display name
 * and an ordinal, registered once in an EnumRegistry when the class loads.
 */
package unnamed;

public final class FrequencyBandType extends EnumBase
{
    public static final FrequencyBandType LOW_BAND  = new FrequencyBandType (Strings.lowBandName.format(new String[0]),  1);
    public static final FrequencyBandType HIGH_BAND = new FrequencyBandType (Strings.highBandName.format(new String[0]), 2);

    public static final EnumRegistry typeDescriptor;

    public int compareTo (Object o)
    {
        // Any object that is not a band, including null, sorts before a band.
        if (!(o instanceof FrequencyBandType)) {
            return 1;
        }
        return super.compareTo (o);
    }

    public static FrequencyBandType fromFlag (boolean lowBand)
    {
        // True maps to LOW_BAND and false maps to HIGH_BAND.
        if (lowBand) {
            return LOW_BAND;
        } else {
            return HIGH_BAND;
        }
    }

    /**
     * Registers the type under the name FrequencyBandType.
     */
    static
    {
        typeDescriptor = new EnumRegistry ("FrequencyBandType", FrequencyBandType.class, new StringFieldFactory());
    }

    FrequencyBandType (String name, int ordinal)
    {
        super (name, ordinal);
    }
}
