package portal.config.ethernet.erps;

import java.util.TreeSet;

import portal.publishers.Operation;
import portal.publishers.Stateful;

import syviza.definition.EthernetPortUse;

/**
 * The set of ports whose use is L1LA, in port order; the set is read only.
 */
final class ModePortCollector2 implements Operation {

    private final CePortAndChannelTable.PortKeyTable table;

    ModePortCollector2(CePortAndChannelTable.PortKeyTable table) {
        this.table = table;
    }

    public final Stateful[] getOperands() {
        return new Stateful[] { table };
    }

    public final Object operate() {
        TreeSet ports = new TreeSet();
        for (int i = 0; i < table.size2(); i++) {
            if (EthernetPortUse.L1LA.equals(table.getValue(i, table.mode()))) {
                ports.add(table.getValue(i, table.port()));
            }
        }
        return ports;
    }

    public final void inverse(Object value) {
    }
}
