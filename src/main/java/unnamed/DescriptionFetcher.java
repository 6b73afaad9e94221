/*
 * Returns the description of the SyncPort held in the given cell, read afresh on each operate
 * call; a value of any other type fails the cast.
 */
package unnamed;

final class DescriptionFetcher implements portal.publishers.Operation2 {
    public final Object operate() {
        return ((syviza.definition.SyncPort) source.getValue()).getDescription();
    }

    private portal.publishers.ValueCell source;

    DescriptionFetcher(NetSyncStatusPanel NetSyncStatusPanel,
                       portal.publishers.ValueCell syncPortCell) {
        source = syncPortCell;
    }
}
