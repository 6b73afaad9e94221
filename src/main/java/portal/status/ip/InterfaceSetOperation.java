package portal.status.ip;

import java.util.SortedSet;
import java.util.TreeSet;

import portal.config.networking.RoutingTableModel;
import portal.publishers.Operation2;
import portal.publishers.Table;

import unnamed.InterfaceDescription;
import unnamed.InterfaceType;
import unnamed.KeyedValue;

import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;

/**
 * The IP interfaces of the terminal, one description a row of the routing configuration: the
 * terminal row is the LAN interface, each slot row the interface of the module in that slot.
 */
final class InterfaceSetOperation implements Operation2 {

    private final Table config;

    InterfaceSetOperation(Table config) {
        this.config = config;
    }

    public final Object operate() {
        SortedSet interfaces = new TreeSet();
        for (int i = 0; i < config.size2(); i++) {
            ContextId context = (ContextId) config.getValue(i, RoutingTableModel.ipColumn);
            String name = (String) config.getValue(i, RoutingTableModel.nameColumn);
            if (context.isSlot()) {
                // The routing configuration names every slot row after the DAC GE3 module.
                interfaces.add(new InterfaceDescription(InterfaceType.ofFrameworkValue(context), name,
                        DeviceType.dacGe3Type, new KeyedValue(), context));
            } else {
                interfaces.add(new InterfaceDescription(InterfaceType.LAN, name,
                        DeviceType.ethernetTdmTypeA, new KeyedValue(), context));
            }
        }
        return interfaces;
    }
}
