/*
 * Combines any number of cells that hold ValueReason values into one ValueReason that is true only
 * when every operand is true.
 */
package unnamed;

import portal.publishers.Operation2;

final class AndOperation2 implements Operation2 {
    private portal.publishers.ValueCell[] operands;
    
    AndOperation2(portal.publishers.ValueCell[] operands) {
        this.operands = operands;
    }
    
    public final String toString() {
        return "and" + ArrayUtils.objectArrayToString(operands);
    }
    
    public final Object operate() {
        boolean value = true;
        String reason = null;
        
        final portal.publishers.ValueCell[] values = operands;
        final int count = values.length;
        for (int i = 0; i < count; ++i) {
            final portal.publishers.ValueCell operand = values[i];
            // Every operand is read with no early exit, so an empty array yields true with a null
            // reason.
            if (!((ValueReason) operand.getValue()).getVal()) {
                value = false;
            }
            // The reason kept is the last non-null reason in array order, whether that operand was
            // true or false; for operands (false,"a"), (true,"b") the result is (false,"b").
            if (((ValueReason) operand.getValue()).getReason() != null) {
                reason = ((ValueReason) operand.getValue()).getReason();
            }
        }
        return new ValueReason(value, reason);
    }
}
