/*
 * Row filter for the multicast circuit table that drops rows already connected in a direction.
 */
package unnamed;

import portal.config.circuits.table.MultiCastCircuitModuleTable;
import portal.publishers.RowValues;

final class DirectionFilter implements ObjectFilter {
    private MultiCastCircuitModuleTable table;

    DirectionFilter(MultiCastCircuitModuleTable table) {
        this.table = table;
    }

    public boolean applies(Object object) {
        RowValues entry = (RowValues)object;
        ConnectionDirection value = (ConnectionDirection)entry.getValue2(table.direction());
        // A row is rejected only when both hold: its remote info is connected and its direction is
        // not NONE. Unconnected rows pass even when they have a direction.
        if(((ConnectionInfo) entry.getValue2(table.remote())).isConnected()
        				&& value!=ConnectionDirection.NONE) {
            return false;
        }
        
        return true;
    }
}
