/*
 * ORs cells that hold ValueReason values, scanning in array order. If none is true, the result is
 * false with the last non-null reason seen; an empty array gives false with a null reason.
 */
package unnamed;

import portal.publishers.Operation2;

final class OrOperation implements Operation2 {
    private portal.publishers.ValueCell[] operands;
    
    OrOperation(portal.publishers.ValueCell[] operands) {
        this.operands = operands;
    }
    
    public final String toString() {
        return "or" + ArrayUtils.objectArrayToString(operands);
    }
    
    public final Object operate() {
        String reason = null;
        final portal.publishers.ValueCell[] values = operands;
        final int count = values.length;
        for (int i = 0; i < count; ++i) {
            final portal.publishers.ValueCell operand = values[i];
            if (((ValueReason) operand.getValue()).getVal()) {
                // Stops at the first true operand and returns its own ValueReason, reason
                // included; later operands are not read.
                return (ValueReason) operand.getValue();
            }
            if (((ValueReason) operand.getValue()).getReason() != null) {
                reason = ((ValueReason) operand.getValue()).getReason();
            }
        }
        return new ValueReason(false, reason);
    }
}
