/*
 * Maps each port of the CE port configuration table to its name, row by row; if a port appears
 * twice the later row's name wins, and an empty table gives an empty map.
 */
package portal.config.ethernet.erps;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Operation2;

final class PortNameMapBuilder implements Operation2 {

    private CePortAndChannelTable.CePortConfigTable configTable;

    PortNameMapBuilder(final CePortAndChannelTable.CePortConfigTable configTable) {
        this.configTable = configTable;
    }

    public final Object operate() {
        final Map<Object, Object> map = new HashMap<Object, Object>();
        for (int i = 0; i < configTable.size2(); i++) {
            map.put(configTable.port().get(i), configTable.name().get(i));
        }
        return map;
    }
}
