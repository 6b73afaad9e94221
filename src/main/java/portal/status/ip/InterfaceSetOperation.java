package portal.status.ip;

import java.util.SortedSet;
import java.util.TreeSet;

import portal.config.networking.RoutingTableModel;
import portal.publishers.Operation2;
import portal.publishers.Table;

import unnamed.AuxPortTable;
import unnamed.BundleConnectable;
import unnamed.InterfaceDescription;
import unnamed.InterfaceType;
import unnamed.KeyedValue;
import unnamed.StringKeyGenerator;

import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;

/**
 * The IP interfaces of the terminal: one description a row of the routing configuration (the
 * terminal row is the LAN interface, each slot row the interface of the module in that slot), and
 * one a NMS port of the NCC that an auxiliary port is wired to (local ports 1 to 6 are the
 * interface types of rows 13 to 18, as PortDescriptorsOperator maps them).
 */
final class InterfaceSetOperation implements Operation2 {

    private final Table config;
    private final AuxPortTable auxPorts;

    InterfaceSetOperation(Table config, AuxPortTable auxPorts) {
        this.config = config;
        this.auxPorts = auxPorts;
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
        for (int i = 0; i < auxPorts.size2(); i++) {
            int localPort = ((Integer) auxPorts.getValue(i, AuxPortTable.LOCAL_PORT)).intValue();
            // Only the six NMS ports of the NCC are IP interfaces.
            if (localPort < 1 || localPort > 6) {
                continue;
            }
            BundleConnectable remote = (BundleConnectable) auxPorts.getValue(i, AuxPortTable.REMOTE);
            interfaces.add(new InterfaceDescription(InterfaceType.byRow(12 + localPort),
                    (String) auxPorts.getValue(i, AuxPortTable.NAME), DeviceType.auxType,
                    new StringKeyGenerator(), remote.getContextId()));
        }
        return interfaces;
    }
}
