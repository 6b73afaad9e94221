package wmt.common.gui.views;

import portal.publishers.MutableTable;
import portal.status.ip.IpInterfacesTable;

import unnamed.ObjectFilter;
import unnamed.Pair;

final class InterfaceFilter implements ObjectFilter {
    private IpInterfacesTable interfacesTable;
    
    InterfaceFilter(IpSettingsPanel panel, IpInterfacesTable table) {
        this.interfacesTable = table;
    }
    /**
     * Items whose second part is the IPv4 or IPv6 key pass only if their table supports IP; all
     * others pass.
     */
    public final boolean applies(Object pair) {
        Pair item = (Pair) pair;
        if (item.first != null &&
            (interfacesTable.ipv4().equals(item.second) ||
            interfacesTable.ipv6().equals(item.second)))
        {
            MutableTable interfaceTable = (MutableTable) item.first;
            return (Boolean) interfaceTable.getValue2(interfacesTable.supportsIp());
        }
        return true;
    }
}
