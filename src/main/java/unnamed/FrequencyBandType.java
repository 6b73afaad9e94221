package unnamed;

/**
 * Two-valued band type: LOW_BAND has ordinal 1 and HIGH_BAND ordinal 2.
 */
public final class FrequencyBandType extends EnumBase
{
    public static final FrequencyBandType LOW_BAND  = new FrequencyBandType (Strings.lowBandName.format(new String[0]),  1);
    public static final FrequencyBandType HIGH_BAND = new FrequencyBandType (Strings.highBandName.format(new String[0]), 2);

    public static final EnumRegistry typeDescriptor;
    /**
     * Element class of this type, resolved once in the static initializer.
     */
    private static Class enumClass;

    /**
     * Any object that is not a FrequencyBandType sorts before this one.
     */
    public int compareTo (Object o)
    {
        if (!(o instanceof FrequencyBandType)) {
            return 1;
        }
        return super.compareTo (o);
    }

    public static FrequencyBandType fromFlag (boolean lowBand)
    {
        if (lowBand) {
            return LOW_BAND;
        } else {
            return HIGH_BAND;
        }
    }

    /**
     * Resolves the element class once and registers the type under the name FrequencyBandType.
     */
    static
    {
        Class type;
        type = enumClass;
        if (type == null){
            type = (new FrequencyBandType[0]).getClass().getComponentType();
            enumClass = type;
        }
        typeDescriptor = new EnumRegistry ("FrequencyBandType", type, new StringFieldFactory());
    }

    FrequencyBandType (String name, int ordinal)
    {
        super (name, ordinal);
    }
}
