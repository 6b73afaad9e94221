package unnamed;

import portal.publishers.ValueCell;

public final class SecurityMode
    extends EnumBase
{

    /**
     * The third argument is accepted but never stored, so descriptions passed by the constants
     * below are dropped.
     */
    protected SecurityMode(String label, int value, String description)
    {
        super(label, value);
    }

    public static SecurityMode fromIndex(int i)
    {
        return (SecurityMode)forValue(SecurityMode.class, i);
    }

    public static ValueCell secureModes()
    {
        return portal.publishers.ConstantBinding.ofList(new SecurityMode[] {
            WPA, WPA2
        });
    }

    /**
     * Only WPA and WPA2 count as secure; OFF and WEP do not, matching the list from secureModes.
     */
    public static boolean isSecure(SecurityMode mode)
    {
        return mode == WPA || mode == WPA2;
    }

    public static final EnumRegistry DESCRIPTOR;
    public static final SecurityMode OFF;
    public static final SecurityMode WEP;
    public static final SecurityMode WPA;
    public static final SecurityMode WPA2;

    /**
     * The registry is built before the four constants, so it must not read them while it is being
     * constructed.
     */
    static 
    {
        DESCRIPTOR = new EnumRegistry((Strings.securityModeRegistryName.format(new String[0])), SecurityMode.class, new ItemFactory3());
        OFF = new SecurityMode((Strings.securityOffName.format(new String[0])), 0, (Strings.securityOffDescription.format(new String[0])));
        WEP = new SecurityMode((Strings.securityWepName.format(new String[0])), 1, (Strings.securityWepDescription.format(new String[0])));
        WPA = new SecurityMode((Strings.securityWpaName.format(new String[0])), 2, (Strings.securityWpaDescription.format(new String[0])));
        // WPA2 uses the WPA description text, not a description of its own.
        WPA2 = new SecurityMode((Strings.securityWpa2Name.format(new String[0])), 3, (Strings.securityWpaDescription.format(new String[0])));
    }
}
