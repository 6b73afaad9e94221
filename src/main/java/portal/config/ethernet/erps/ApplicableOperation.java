/*
 * Turns an ObjectFilter test into an operation: each evaluation reads the cell's current value,
 * asks the filter whether it applies, and returns the answer boxed by DisplayFlags.box.
 */
package portal.config.ethernet.erps;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.DisplayFlags;
import unnamed.ObjectFilter;

final class ApplicableOperation implements Operation2 {
    private ObjectFilter filter;
    private ValueCell valueSource;

    ApplicableOperation(ErpsRingEditor editor, ObjectFilter objectFilter, ValueCell values) {
        filter = objectFilter;
        valueSource = values;
    }

    public final Object operate() {
        return DisplayFlags.box(filter.applies(valueSource.value()));
    }
}
