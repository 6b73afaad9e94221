package unnamed;

public final class PortSpeed extends NamedEnumBase
{

    private PortSpeed(String name, int index, int mbps, byte marker)
    {
        super(name, index);
        this.mbps = mbps;
    }

    public final int getMbps()
    {
        return mbps;
    }

    public final int getSpeed()
    {
        return mbps;
    }

    public static PortSpeed fromIndex(int index)
    {
        return (PortSpeed) lookup(PortSpeed.class, index);
    }

    /**
     * Passes 0 as the speed, so the mbps argument is ignored.
     */
    PortSpeed(String name, int index, int mbps)
    {
        this(name, index, 0, (byte) 0);
    }

    public static final EnumRegistry SPEED_OPTIONS = new EnumRegistry(Messages.speedLabel.format(new String[0]), PortSpeed.class, new DefaultFactory());
    public static final EnumRegistry ITEM_LOOKUP = new DefaultItemLookup(Messages.speedLabel.format(new String[0]), PortSpeed.class, new DefaultFactory());
    /**
     * Both UNKNOWN and AUTO report 1 Mbps; UNKNOWN is index -1, outside the 0 to 4 numbering.
     */
    public static final PortSpeed UNKNOWN = new PortSpeed(Messages.unknownSpeedLabel.format(new String[0]), -1, 1, (byte) 0);
    public static final PortSpeed AUTO = new PortSpeed(Messages.autoSpeedLabel.format(new String[0]), 0, 1, (byte) 0);
    public static final PortSpeed MBPS_10 = new PortSpeed("10 Mbps", 1, 10, (byte) 0);
    public static final PortSpeed MBPS_100 = new PortSpeed("100 Mbps", 2, 100, (byte) 0);
    public static final PortSpeed MBPS_1000 = new PortSpeed("1000 Mbps", 3, 1000, (byte) 0);
    public static final PortSpeed MBPS_2500 = new PortSpeed("2500 Mbps", 4, 2500, (byte) 0);
    private final int mbps;

    // The names the callers give the speeds and the registry.
    public static final PortSpeed DEFAULT = AUTO;
    public static final PortSpeed CODE_ZERO = AUTO;
    public static final PortSpeed autoDuplexSpeed = AUTO;
    public static final PortSpeed LOWEST = MBPS_10;
    public static final PortSpeed LOW = MBPS_100;
    public static final PortSpeed HIGH = MBPS_1000;
    public static final PortSpeed ALTERNATE = MBPS_1000;
    public static final PortSpeed HIGHEST = MBPS_2500;
    public static final EnumRegistry descriptor = ITEM_LOOKUP;
    public static final EnumRegistry speedRegistry = ITEM_LOOKUP;
    public static final EnumRegistry VALUES = ITEM_LOOKUP;
    public static final EnumRegistry DEFAULT_SPEED = ITEM_LOOKUP;
    public static final EnumRegistry NONE = ITEM_LOOKUP;

    public static PortSpeed fromValue(int index)
    {
        return (PortSpeed) ITEM_LOOKUP.lookup(index);
    }
}
