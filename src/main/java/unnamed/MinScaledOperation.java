/*
 * Operation that returns Decimal.min of the two decimal cells times 1000 when the enabled cell is
 * true, and Decimal.MAX_INT otherwise.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class MinScaledOperation implements Operation2 {
    private ValueCell enabled;
    private ValueCell first;
    private ValueCell second;

    MinScaledOperation(ReportPresenter owner, ValueCell enabled, ValueCell first, ValueCell second) {
        this.enabled = enabled;
        this.first = first;
        this.second = second;
    }

    public final Object operate() {
        // Example: a minimum of 0.25 becomes 250; a null in the enabled cell throws when it is
        // unboxed.
        return (Boolean) this.enabled.getValue() ? Decimal.min((Decimal) this.first.getValue(),
                (Decimal) this.second.getValue()).multiply(new Decimal(1000.0D)) : Decimal.MAX_INT;
    }
}
