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
    /** The alternate mode, in which an ML-PPP bundle keeps its default flag. */
    public static final NamedEnumValue USE_DEFAULT;
    public static final NamedEnumValue IPV4;
    /** The IPv6 mode, the one that offers multiple addressing. */
    public static final NamedEnumValue MATCH_VALUE;
    public static final NamedEnumValue VID_ROUTING;
    public static final EnumRegistry MODE_PARAM;

    static {
        USE_DEFAULT = new NamedEnumValue(Strings.alternateModeLabel.format(new String[0]), 1);
        IPV4 = new NamedEnumValue("IPv4", 2);
        MATCH_VALUE = new NamedEnumValue("IPv6", 3);
        VID_ROUTING = new NamedEnumValue("VID Routing", 4);
        // Built last so it comes after all five values exist.
        MODE_PARAM = new EnumRegistry("MlPppMode", NamedEnumValue.class, new NamedEnumValueFactory());
    }

}
