/*
 * Two-way operation over a single ValueCell: operate reads the cell's value, inverse writes a
 * value back, and the cell is its only operand. Identity depends solely on the ContextId, so
 * transforms over different cells with the same context count as equal.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

public final class ContextTransform
        implements Expression2, Operation {
    private final ContextId _context;
    private final ValueCell transaction;

    public final boolean equals(Object paramObject) {
        if (paramObject == null) {
            return false;
        }
        if (getClass() != paramObject.getClass()) {
            return false;
        }
        // This is a reference comparison, so distinct ContextId objects never match, even when
        // they are equal by value.
        if (_context == ((ContextTransform) paramObject)._context) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return _context.hashCode();
    }

    ContextTransform(ContextId context, ValueCell _transaction) {
        _context = context;
        transaction = _transaction;
    }

    public final Object operate() {
        return transaction.getValue();
    }

    public final void inverse(Object paramObject) {
        transaction.setValue(paramObject);
    }

    public final Stateful[] getOperands() {
        return new Stateful[]{transaction};
    }
}
