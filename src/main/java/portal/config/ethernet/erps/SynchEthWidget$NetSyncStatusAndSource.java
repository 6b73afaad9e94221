package portal.config.ethernet.erps;

import syviza.definition.Tables$NetSyncSource;
import syviza.definition.Tables$NetSyncStatus;

/**
 * Joins the sync status and sync source table views in one type.
 */
interface SynchEthWidget$NetSyncStatusAndSource extends Tables$NetSyncSource, Tables$NetSyncStatus
{
}
