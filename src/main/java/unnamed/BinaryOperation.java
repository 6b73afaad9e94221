/*
 * Combines the current values of two cells with a BinaryReducer under a given scope, keyed by the
 * two context ids handed to KeyedOperand. getOperands exposes both cells, and operate reads both
 * values afresh on each call.
 */
package unnamed;

import java.util.Arrays;

final class BinaryOperation extends KeyedOperand {
    private final BinaryReducer function;
    private final wmt.common.framework.MessageLevel scope;
    private final portal.publishers.ValueCell left;
    private final portal.publishers.ValueCell right;
    
    public BinaryOperation(wmt.common.framework.ContextId leftId, wmt.common.framework.ContextId rightId, BinaryReducer function, wmt.common.framework.MessageLevel scope, portal.publishers.ValueCell left, portal.publishers.ValueCell right) {
        super(Arrays.asList(new wmt.common.framework.ContextId[] {
            leftId, rightId
        }));
        this.function = function;
        this.scope = scope;
        this.left = left;
        this.right = right;
    }
    
    /**
     * Equality rests on the superclass check plus scope and function; the left and right cells are
     * not compared.
     */
    public final boolean equals(Object obj) {
        if(!super.equals(obj)) {
            return false;
        }
        BinaryOperation other = (BinaryOperation)obj;
        if(!Checks.equalsNullSafe(scope, other.scope)) {
            return false;
        }
        if(!Checks.equalsNullSafe(function, other.function)) {
            return false;
        }
        return true;
    }

    public final portal.publishers.Stateful[] getOperands() {
        return (new portal.publishers.Stateful[] {
            left, right
        });
    }

    public final Object operate() {
        return function.combine(scope, left.getValue(), right.getValue());
    }

    /**
     * Does nothing, so setting a result never changes either operand.
     */
    public final void inverse(Object obj) {
    }
}
