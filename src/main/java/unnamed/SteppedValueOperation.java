/*
 * Derives a rate table from two cells. When the capacity type in the second cell is enabled
 * according to TimelineFormatter, its value at 1 is used; otherwise the bit count at 1 of the
 * transmission rate in the first cell is used.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import wmt.common.framework.TransmissionRate;
import syviza.definition.CapacityType;

public final class SteppedValueOperation implements Operation
{
    private final ValueCell first;
    private final ValueCell second;
    
    public SteppedValueOperation(final ValueCell first, final ValueCell second) {
        this.first = first;
        this.second = second;
    }
    
    /**
     * Read-only: written values are ignored.
     */
    public final void inverse(final Object o) {
    }
    
    public final Object operate() {
        if (TimelineFormatter.isEnabled((CapacityType)this.second.getValue())) {
            return new RateTable(TimelineFormatter.getValueAt((CapacityType)this.second.getValue(), 1));
        }
        return new RateTable(((TransmissionRate)this.first.getValue()).getBits(1));
    }
    
    public final Stateful[] getOperands() {
        // Both cells are reported as operands, including the first one even when only the second
        // is read.
        return new ValueCell[] { this.first, this.second };
    }
}
