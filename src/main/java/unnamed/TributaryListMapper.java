/*
 * Maps a row to the list of its tributary addresses, built from the tributary string and bits plus
 * the row's interface number boxed as an Integer. assign returns false and writes nothing.
 */
package unnamed;

import java.util.Arrays;

import portal.publishers.Instantiator;
import portal.publishers.MutableTable;
import portal.status.ip.IpInterfacesFactory;
import syviza.definition.MibDefinitions;

final class TributaryListMapper implements Instantiator {

    TributaryListMapper() {
    }

    public final boolean assign(MutableTable row, Object value) {
        return false;
    }

    public final Object instantiate(MutableTable row) {
        MutableTable storage = row;
        Decimal eth = (Decimal) row.getValue2(MibDefinitions.ipInterface);
        ItemKey2[] trbs =
            IpInterfacesFactory.buildAddresses(
                (String) storage.getValue2(
                    MibDefinitions.tributaryString),
                (ByteArrayKey) storage.getValue2(
                    MibDefinitions.tributaryBits),
                NumberUtil.boxInt(eth.intValue()));
        // Arrays.asList returns a fixed-size list backed by the array, and a null array throws
        // NullPointerException here.
        return Arrays.asList(trbs);
    }
}
