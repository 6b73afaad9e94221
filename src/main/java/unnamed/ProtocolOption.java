package unnamed;

/**
 * The protocol option of a polled target: primary or secondary. The alternatives of an option
 * are the options a port may be switched between while it holds that option.
 */
public final class ProtocolOption
    extends EnumBase
{

    public static final ProtocolOption PRIMARY = new ProtocolOption(Strings.PRIMARY_OPTION.format(new String[0]), 0);
    public static final ProtocolOption SECONDARY = new ProtocolOption(Strings.SECONDARY_OPTION.format(new String[0]), 1);

    private ProtocolOption(String label, int value)
    {
        super(label, value);
    }

    /**
     * This option first, then the other one.
     */
    public final ProtocolOption[] alternatives()
    {
        if (this == PRIMARY)
        {
            return new ProtocolOption[] { PRIMARY, SECONDARY };
        }
        return new ProtocolOption[] { SECONDARY, PRIMARY };
    }
}
