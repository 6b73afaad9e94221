/*
 * Row filter that accepts a row only when CircuitPlanner.isUniversal for it equals the view's
 * multiPort flag, which is read again on every call.
 */
package unnamed;

import portal.publishers.MutableTable;
import portal.publishers.RowFilter;

final class AppliesFilter implements RowFilter {
    private CircuitConfigView expected;

    AppliesFilter(CircuitConfigView p) {
        this.expected = p;
    }

    public final boolean applies(MutableTable row) {
        return CircuitPlanner.isUniversal(row) == this.expected.multiPort;
    }
}
