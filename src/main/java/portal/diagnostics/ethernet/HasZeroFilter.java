package portal.diagnostics.ethernet;

import portal.publishers.Predicate;
import portal.publishers.Table;

/**
 * Accepts a value found in column zero (the first column) of the key table.
 */
final class HasZeroFilter implements Predicate {
    private Table keys;

    HasZeroFilter(EthernetPublisherSet owner, Table keys) {
        this.keys = keys;
    }

    public final boolean test(Object value) {
        for (int row = 0; row < keys.size2(); row++) {
            if (value.equals(keys.getValue(row, keys.getColumns()[0]))) {
                return true;
            }
        }
        return false;
    }
}
