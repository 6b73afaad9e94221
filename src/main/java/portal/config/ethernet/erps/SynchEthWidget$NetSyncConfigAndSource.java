package portal.config.ethernet.erps;

import syviza.definition.Tables$NetSyncConfig;
import syviza.definition.Tables$NetSyncSource;

/**
 * Joins the sync config and sync source table views in one type.
 */
interface SynchEthWidget$NetSyncConfigAndSource extends Tables$NetSyncConfig, Tables$NetSyncSource
{
}
