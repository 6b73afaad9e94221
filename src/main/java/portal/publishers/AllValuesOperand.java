/*
 * A read-only boolean cell. Its value is worked out by an AllSatisfiedTask over the bindings made
 * from the given Statefuls, all held in one CompositePublisher2. Every state, status, listener and
 * child call is forwarded to that publisher, and writes are refused.
 */
package portal.publishers;

import unnamed.DescribedNode;
import unnamed.DisplayFlags;
import unnamed.Refreshable2;

public final class AllValuesOperand implements ValueCell, DescribedNode {
    final CompositePublisher2 operand;

    public AllValuesOperand(Stateful... astateful) {
        ValueCell fieldvaluenode[] = OperationNode.toBindings(astateful);
        operand = new CompositePublisher2(fieldvaluenode, new AllSatisfiedTask(this,
                fieldvaluenode));
        // An empty operand list sets the value to true right away, so a cell over nothing reads
        // true.
        if (fieldvaluenode.length == 0)
            operand.setValue(DisplayFlags.box(true));
    }

    public final boolean isSettled() {
        return operand.isSettled();
    }

    public final boolean isPending() {
        return operand.isPending();
    }

    public final MessageBundle getStatus() {
        return operand.getStatus();
    }

    public final void subscribe(Refreshable2 listener) {
        operand.subscribe(listener);
    }

    public final void unsubscribe(Refreshable2 listener) {
        operand.unsubscribe(listener);
    }

    public final boolean isReady() {
        return operand.isReady();
    }

    /**
     * Always throws, because the value can only come from the operands.
     */
    public final boolean setValue(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final Object getValue() {
        // The cast makes a value that is not a Boolean fail here with a ClassCastException.
        return (Boolean) operand.getValue();
    }

    public final String getDescription() {
        return ("AllValues" + operand.getDescription());
    }

    public final Object[] getChildren() {
        return operand.getChildren();
    }
}
