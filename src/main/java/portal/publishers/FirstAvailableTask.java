package portal.publishers;

import java.util.Iterator;

import unnamed.Refreshable2;

/**
 * Computes the compound value of a condition: the value of its first settled child. When the
 * condition must match all its children, it has no value until every child is settled.
 */
final class FirstAvailableTask implements Refreshable2 {
    private CompositeCondition owner;

    FirstAvailableTask(CompositeCondition owner) {
        this.owner = owner;
    }

    public final void refresh() {
        ValueCell first = null;
        for (Iterator it = owner.children.iterator(); it.hasNext();) {
            ValueCell child = (ValueCell) it.next();
            if (child.isSettled()) {
                if (first == null) {
                    first = child;
                }
            } else if (owner.matchAll) {
                owner.state.clearValue();
                return;
            }
        }
        if (first == null) {
            owner.state.clearValue();
        } else {
            owner.state.setValue(first.getValue());
        }
    }
}
