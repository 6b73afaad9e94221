/*
 * Turns one ValueReason cell into its opposite and keeps the reason, so (false, r) becomes (true,
 * r).
 */
package unnamed;

import portal.publishers.Operation2;

final class NotOperation implements Operation2 {
    private portal.publishers.ValueCell operand;
    
    NotOperation(portal.publishers.ValueCell operand) {
        this.operand = operand;
    }
    
    public final String toString() {
        return "not(" + operand + ")";
    }
    
    public final Object operate() {
        final boolean val = ((ValueReason) operand.getValue()).getVal();
        final String reason = ((ValueReason) operand.getValue()).getReason();
        return new ValueReason(!val, reason);
    }
}
