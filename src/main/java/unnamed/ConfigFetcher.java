/*
 * Reads the config from the SyncStatus currently held in the given cell; a value of any other type
 * fails the cast.
 */
package unnamed;

final class ConfigFetcher implements portal.publishers.Operation2 {
    public final Object operate() {
        return ((syviza.definition.SyncStatus) source.getValue()).getConfig();
    }

    private portal.publishers.ValueCell source;

    ConfigFetcher(NetSyncStatusPanel panel, portal.publishers.ValueCell statusCell) {
        source = statusCell;
    }
}
