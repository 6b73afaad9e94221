/*
 * Decides whether a pair of table and column is shown, using the table's status access and row
 * access flags.
 */
package unnamed;

import java.util.Arrays;

import syviza.definition.Tables;

final class NetSyncStatusFilter implements ObjectFilter {
    public final boolean applies(Object pair) {
        Pair p = (Pair) pair;
        // With both flags set, every column passes.
        if (((Boolean) ((portal.publishers.MutableTable) p._x).getValue2(
                syviza.definition.MibDefinitions.STATUS_ACCESS)).booleanValue()
                && ((Boolean) ((portal.publishers.MutableTable) p._x).getValue2(
                        syviza.definition.MibDefinitions.ROW_ACCESS)).booleanValue())
            return true;

        // With row access alone, every column passes except the four status columns; with no row
        // access, nothing passes.
        if (((Boolean) ((portal.publishers.MutableTable) p._x).getValue2(
                syviza.definition.MibDefinitions.ROW_ACCESS)).booleanValue()) {

            // without status access, the status columns are left out
            return !(Arrays.asList(new portal.publishers.BracketedElement[] {
                status.state(), status.ssmRxQl(), status.ssmTxQl(),
                status.waitToRestoreTime(), }).contains(p._y));
        }

        return false;
    }

    /**
     * Supplies the status column elements that are compared against the pair's column.
     */
    private Tables.NetSyncStatus status;

    NetSyncStatusFilter(NetSyncStatusPanel panel,
                        Tables.NetSyncStatus netSyncStatus) {
        status = netSyncStatus;
    }
}
