/*
 * Keyed operand over one cell: operate reads the cell, inverse writes it, and it is the only
 * operand. The context goes to the superclass.
 */
package portal.publishers;

import unnamed.KeyedOperand;
import wmt.common.framework.ContextId;

final class ValueOperation2 extends KeyedOperand {
    private final ValueCell operand;

    public ValueOperation2(ContextId context, ValueCell cell) {
        super(context);
        operand = cell;
    }

    @Override
    public final Stateful[] getOperands() {
        return new Stateful[]{operand};
    }

    @Override
    public final Object operate() {
        return operand.getValue();
    }

    @Override
    public final void inverse(Object obj) {
        operand.setValue(obj);
    }
}
