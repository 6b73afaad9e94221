package portal.status.ip;

import portal.publishers.Operation2;

import unnamed.ConnectionDescription;
import unnamed.InterfaceAddressMap;
import unnamed.InterfaceConfig;

/**
 * The addresses of the IP interfaces as the settings file holds them: each row's interface type
 * with its IPv4 and IPv6 address.
 */
final class InterfaceMapOperation implements Operation2 {

    private final IpInterfacesTable table;

    InterfaceMapOperation(IpInterfacesTable table) {
        this.table = table;
    }

    public final Object operate() {
        InterfaceAddressMap map = new InterfaceAddressMap();
        for (int i = 0; i < table.size2(); i++) {
            map.put(new InterfaceConfig(((ConnectionDescription) table.ipInterface().get(i)).getInterfaceType(),
                (CidrAddress) table.ipv4().getCell(i), (CidrAddress) table.ipv6().getCell(i)));
        }
        return map;
    }
}
