package portal.status.ip;

import portal.publishers.ColumnRow;
import portal.publishers.NullableValue;
import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.IpAddressType;
import unnamed.Strings;

/**
 * The warning of the family's OSPF routes: while OSPF is on for the family but no IP interface
 * has OSPF enabled, no route is advertised, and the warning text is given; otherwise none.
 */
final class OspfRoutesOperation implements Operation2 {

    private final IpInterfacesTable table;
    private final ValueCell ospfEnabled;
    private final IpAddressType type;

    OspfRoutesOperation(IpInterfacesTable table, ValueCell ospfEnabled, IpAddressType type) {
        this.table = table;
        this.ospfEnabled = ospfEnabled;
        this.type = type;
    }

    public final Object operate() {
        if (!((Boolean) ospfEnabled.getValue()).booleanValue()) {
            return new NullableValue(null);
        }
        final ColumnRow column = type == IpAddressType.ipV6 ? table.enableOspfV6() : table.enableOspfV4();
        for (int i = 0; i < table.size2(); i++) {
            if (((Boolean) column.getCell(i)).booleanValue()) {
                return new NullableValue(null);
            }
        }
        return new NullableValue(Strings.NO_OSPF_INTERFACE.format(new String[0]));
    }
}
