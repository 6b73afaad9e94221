/*
 * Turns a row's numeric ipInterface value into an EthInterface. assign returns false and writes
 * nothing. A null value fails at intValue.
 */
package unnamed;

import portal.publishers.Instantiator;
import portal.publishers.MutableTable;
import syviza.definition.MibDefinitions;

final class InterfaceTypeMapper implements Instantiator {

    InterfaceTypeMapper() {
    }

    public final boolean assign(MutableTable row, Object value) {
        return false;
    }

    public final Object instantiate(MutableTable row) {
        MutableTable storage = row;
        Decimal interfaceId = (Decimal) row.getValue2(MibDefinitions.ipInterface);
        return EthInterface.fromCode(interfaceId.intValue());

    }
}
