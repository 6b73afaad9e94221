/*
 * Yields a flag from row 0 of the ERPS table. It is false only when port 2 is none and the
 * rapsSubringWithoutVc column is true. It is true in every other case, including an empty table.
 */
package portal.config.ethernet.erps;

import portal.publishers.Operation2;
import portal.publishers.Table;

import unnamed.DisplayFlags;
import unnamed.PortGroup;

final class RingPortCheckOperation implements Operation2 {
    private Table portsSource;
    private CeErpsTable erpsTable;

    RingPortCheckOperation(ErpsRingEditor editor, Table ports, CeErpsTable table) {
        portsSource = ports;
        erpsTable = table;
    }

    public final Object operate() {
        boolean z;
        // An empty table returns true before any cell is read, so row 0 is never read when the
        // table has no rows.
        if (portsSource.rowCount() < 1) {
            z = true;
        } else {
            PortGroup port2 = (PortGroup) portsSource.getValue(0, erpsTable.ethPort2());
            boolean booleanValue = ((Boolean) portsSource.getValue(0, erpsTable.rapsSubringWithoutVc())).booleanValue();
            if (!port2.isNone() || !booleanValue) {
                z = true;
            } else {
                z = false;
            }
        }
        return DisplayFlags.box(z);
    }
}
