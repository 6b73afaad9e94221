package unnamed;

/**
 * Enumerated mode whose display text is its label.
 */
public final class NamedEnumValue extends EnumBase
{

    protected NamedEnumValue(String s, int i)
    {
        super(s, i);
    }

    public final String toString()
    {
        return getLabel();
    }

    public static final NamedEnumValue NONE = new NamedEnumValue(Strings.mlPppModeNone.format(new String[0]), 0);
    public static final NamedEnumValue IPV4;
    public static final NamedEnumValue VID_ROUTING;
    public static final EnumRegistry MODE_PARAM;

    static {
        // Values 1 and 3 are created only for registration and have no field of their own.
        new NamedEnumValue(Strings.alternateModeLabel.format(new String[0]), 1);
        IPV4 = new NamedEnumValue("IPv4", 2);
        new NamedEnumValue("IPv6", 3);
        VID_ROUTING = new NamedEnumValue("VID Routing", 4);
        // Built last so it comes after all five values exist.
        MODE_PARAM = new EnumRegistry("MlPppMode", NamedEnumValue.class, new NamedEnumValueFactory());
    }

}
