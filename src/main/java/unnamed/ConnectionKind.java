package unnamed;

/**
 * The kinds of connection.
 *
 */
public final class ConnectionKind extends AbstractEnum {

    /** Connection to a port */
    public static final ConnectionKind port = new ConnectionKind("port", 0);

    /** Connection to a channel */
    public static final ConnectionKind channel = new ConnectionKind("channel", 1);

    /** Connection to a dpp channel */
    public static final ConnectionKind dpp_channel = new ConnectionKind("dpp_channel", 2);

    /** Connection to the CPU */
    public static final ConnectionKind cpu = new ConnectionKind("cpu", 3);

    /** Unknown connection kind */
    public static final ConnectionKind unknown = new ConnectionKind("unknown", 4);

    static {
        // The order of this array matches the ordinals 0 to 4 given to the constructors.
        ConnectionKind[] enumConstants = new ConnectionKind[] { port, channel, dpp_channel, cpu, unknown};
        // The constants have to exist before they are registered, so this block must stay after
        // the field declarations above it.
        AbstractEnum.registerValues(enumConstants, ConnectionKind.class);
    }


    private ConnectionKind(String s, int i) {
        super(s, i);
    }

}
