/*
 * Derives a LinkState from a row's numeric linkState value. assign returns false and writes
 * nothing. A null value fails at intValue.
 */
package unnamed;

import portal.publishers.Instantiator;
import portal.publishers.MutableTable;
import syviza.definition.MibDefinitions;

final class ExtraColumnMapper implements Instantiator {

    ExtraColumnMapper() {
    }

    public final boolean assign(MutableTable row, Object value) {
        return false;
    }

    public final Object instantiate(MutableTable row) {
        MutableTable storage = row;
        Decimal interfaceId = (Decimal) row.getValue2(MibDefinitions.linkState);
        return LinkState.fromCode(interfaceId.intValue());

    }
}
