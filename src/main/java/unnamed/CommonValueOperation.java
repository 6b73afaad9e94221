/*
 * Combines several bound list views into one value: the shared element when every slot of every
 * view holds the same value, otherwise the fallback given at construction. Writing a value back
 * copies it into every slot of every view.
 */
package unnamed;

import portal.publishers.BoundListView;
import portal.publishers.Operation;
import portal.publishers.Stateful;

final class CommonValueOperation implements Operation
{
    private final Object fallback;
    private final BoundListView[] operands;
    
    public CommonValueOperation(final Object fallback, final BoundListView... operands) {
        this.fallback = fallback;
        this.operands = operands;
    }
    
    public final Stateful[] getOperands() {
        return this.operands;
    }
    
    public final Object operate() {
        // The first slot of the first view is the candidate, so at least one operand with at least
        // one slot is needed.
        final Object value = this.operands[0].getAt(0);
        for (final BoundListView boundListView : this.operands) {
            for (int i = 0; i < boundListView.size2(); ++i) {
                // The first differing slot decides, e.g. views holding [5,5] and [5,7] give the
                // fallback.
                if (!value.equals(boundListView.getAt(i))) {
                    return this.fallback;
                }
            }
        }
        return value;
    }
    
    public final void inverse(final Object o) {
        for (final BoundListView boundListView : this.operands) {
            for (int i = 0; i < boundListView.size2(); ++i) {
                boundListView.setAt(i, o);
            }
        }
    }
}
