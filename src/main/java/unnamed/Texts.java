package unnamed;

/**
 * Texts of the network synchronisation status view, of the same kind as Strings.
 */
public final class Texts {
    public static final Strings configLabel = new Strings("Config");
    public static final Strings descriptionLabel = new Strings("Description");
    public static final Strings indexLabel = new Strings("Index");
    public static final Strings sourceAltLabel = new Strings("Source alt");
    public static final Strings sourceLabel = Strings.sourceLabel;
    public static final Strings ssmRxQlLabel = new Strings("SSM Rx QL");
    public static final Strings ssmTxQlLabel = new Strings("SSM Tx QL");
    public static final Strings stateLabel = Strings.stateLabel;
    public static final Strings waitToRestoreTimeLabel = new Strings("Wait to restore time");

    private Texts() {
    }
}
