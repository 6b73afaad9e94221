package unnamed;

public final class EthernetSpeed extends NamedEnumBase
{

    private EthernetSpeed(String name, int index, int mbps, byte marker)
    {
        super(name, index);
        this.mbps = mbps;
    }

    public final int getMbps()
    {
        return mbps;
    }

    public static EthernetSpeed fromIndex(int index)
    {
        return (EthernetSpeed) lookup(EthernetSpeed.class, index);
    }

    /**
     * Passes 0 as the speed, so the mbps argument is ignored.
     */
    EthernetSpeed(String name, int index, int mbps)
    {
        this(name, index, 0, (byte) 0);
    }

    public static final SpeedOption SPEED_OPTIONS = new SpeedOption(Messages.speedLabel.format(new String[0]), EthernetSpeed.class, new DefaultFactory());
    public static final SpeedOption ITEM_LOOKUP = new DefaultItemLookup(Messages.speedLabel.format(new String[0]), EthernetSpeed.class, new DefaultFactory());
    /**
     * Both UNKNOWN and AUTO report 1 Mbps; UNKNOWN is index -1, outside the 0 to 4 numbering.
     */
    public static final EthernetSpeed UNKNOWN = new EthernetSpeed(Messages.unknownSpeedLabel.format(new String[0]), -1, 1, (byte) 0);
    public static final EthernetSpeed AUTO = new EthernetSpeed(Messages.autoSpeedLabel.format(new String[0]), 0, 1, (byte) 0);
    public static final EthernetSpeed MBPS_10 = new EthernetSpeed("10 Mbps", 1, 10, (byte) 0);
    public static final EthernetSpeed MBPS_100 = new EthernetSpeed("100 Mbps", 2, 100, (byte) 0);
    public static final EthernetSpeed MBPS_1000 = new EthernetSpeed("1000 Mbps", 3, 1000, (byte) 0);
    public static final EthernetSpeed MBPS_2500 = new EthernetSpeed("2500 Mbps", 4, 2500, (byte) 0);
    private final int mbps;
}
