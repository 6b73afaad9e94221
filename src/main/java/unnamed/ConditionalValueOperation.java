/*
 * Derives a sort order from valueSource. Any order other than DESCENDING passes through unchanged.
 * DESCENDING becomes UNSPECIFIED when conditionSource holds true and stays DESCENDING otherwise.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class ConditionalValueOperation implements Operation2
{
    private ValueCell valueSource;
    private ValueCell conditionSource;

    ConditionalValueOperation(final ValueCell valueSource, final ValueCell conditionSource) {
        super();
        this.valueSource = valueSource;
        this.conditionSource = conditionSource;
    }

    public final Object operate() {
        final ConditionalValueOperation self = this;
        final SortOrder sortOrder;
        if ((sortOrder = (SortOrder)self.valueSource.getValue()) != SortOrder.DESCENDING) {
            return sortOrder;
        }
        final SortOrder sortOrder2;
        // The condition is unboxed, so it must be a non-null Boolean once the value is DESCENDING.
        // For example, DESCENDING with true gives UNSPECIFIED.
        if ((Boolean)self.conditionSource.getValue()) {
            sortOrder2 = SortOrder.UNSPECIFIED;
            return sortOrder2;
        }
        sortOrder2 = SortOrder.DESCENDING;
        return sortOrder2;
    }
}
