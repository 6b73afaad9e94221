package unnamed;

import syviza.definition.ObjectDef;

/**
 * The optional channels of a scope: whether they are enabled, and the bandwidth each modulation
 * adds to a channel when they are.
 */
final class OptionalChannels {
    private static final ObjectDef OPTIONAL_CHANNELS_ENABLED = ObjectDefinitions.getInstance().getObject("OPTIONAL_CHANNELS_ENABLED");
    private static final ObjectDef OPTIONAL_CHANNEL_MODULATION = ObjectDefinitions.getInstance().getObject("OPTIONAL_CHANNEL_MODULATION");
    private static final ObjectDef OPTIONAL_CHANNEL_BANDWIDTH = ObjectDefinitions.getInstance().getObject("OPTIONAL_CHANNEL_BANDWIDTH");

    private OptionalChannels() {
    }

    /**
     * Whether optional channels are enabled; false until the terminal says.
     */
    static portal.publishers.ValueCell enabled(Scope fk) {
        return new portal.publishers.DefaultedValue(fk.scalarAll(OPTIONAL_CHANNELS_ENABLED), DisplayFlags.box(false));
    }

    /**
     * A map from each modulation type to the bandwidth its optional channels add.
     */
    static portal.publishers.ValueCell selection(Scope fk) {
        portal.publishers.Table table = fk.tableAll(new ObjectDef[]{OPTIONAL_CHANNEL_MODULATION, OPTIONAL_CHANNEL_BANDWIDTH});
        return new portal.publishers.OperationNode(
                new OptionalBandwidthMap(table, OPTIONAL_CHANNEL_MODULATION, OPTIONAL_CHANNEL_BANDWIDTH), table);
    }
}
