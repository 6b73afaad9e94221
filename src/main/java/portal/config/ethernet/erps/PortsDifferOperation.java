/*
 * Reports whether port 1 and port 2 of the ring configuration differ, by comparing their Decimal
 * values in the only row. With any row count other than one it returns null instead of a flag.
 */
package portal.config.ethernet.erps;

import portal.publishers.Operation2;
import portal.publishers.Table;

import unnamed.Decimal;
import unnamed.DisplayFlags;

import syviza.definition.Tables;

final class PortsDifferOperation implements Operation2 {
    private Table portsSource;
    private Tables.CeRingErpsConfig config;

    PortsDifferOperation(ErpsRingEditor editor, Table ports, Tables.CeRingErpsConfig ringConfig) {
        portsSource = ports;
        config = ringConfig;
    }

    public final Object operate() {
        if (portsSource.rowCount() == 1) {
            return DisplayFlags.box(!((Decimal) portsSource.getValue(0, config.port1())).equals(portsSource.getValue(0, config.port2())));
        }
        return null;
    }
}
