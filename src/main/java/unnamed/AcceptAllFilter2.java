package unnamed;

import portal.publishers.MutableTable;
import portal.publishers.RowFilter;

/**
 * Row filter that accepts every row.
 */
final class AcceptAllFilter2 implements RowFilter {

    public final boolean applies(MutableTable row) {
        return true;
    }
}
