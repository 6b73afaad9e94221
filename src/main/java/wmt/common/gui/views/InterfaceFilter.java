/*
 * Filters pairs: one keyed by the table's ipv4() or ipv6() entry passes only if its row table
 * holds true under supportsIp(), and every other pair passes.
 */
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
     * Pairs whose _x is null always pass; otherwise _x is treated as a MutableTable and its stored
     * Boolean is unboxed.
     */
    public final boolean applies(Object pair) {
        Pair item = (Pair) pair;
        if (item._x != null &&
            (interfacesTable.ipv4().equals(item._y) ||
            interfacesTable.ipv6().equals(item._y)))
        {
            MutableTable interfaceTable = (MutableTable) item._x;
            return (Boolean) interfaceTable.getValue2(interfacesTable.supportsIp());
        }
        return true;
    }
}
