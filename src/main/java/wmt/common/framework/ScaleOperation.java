package wmt.common.framework;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.Decimal;

/**
 * The memory in use: the total count less the free count.
 */
final class ScaleOperation implements Operation2 {
    private final ValueCell free;
    private final ValueCell total;

    ScaleOperation(ValueCell free, ValueCell total) {
        this.free = free;
        this.total = total;
    }

    public Object operate() {
        return ((Decimal) total.getValue()).subtract((Decimal) free.getValue());
    }
}
