package portal.config.ethernet.erps;

import syviza.definition.Tables;

/**
 * Table column views of the SynchEthWidget group, one nested interface a view.
 */
public final class SynchEthWidget {

    /**
     * Joins the sync config and sync source table views in one type.
     */
    interface NetSyncConfigAndSource extends Tables.NetSyncConfig, Tables.NetSyncSource
    {
    }

    /**
     * Joins the sync status and sync source table views in one type.
     */
    interface NetSyncStatusAndSource extends Tables.NetSyncSource, Tables.NetSyncStatus
    {
    }
}
