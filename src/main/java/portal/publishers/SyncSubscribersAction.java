/*
 * Rebinds the owner's composite to the source and, when the source is settled, to each element of
 * its value, with this action as the callback. It then flushes the composite.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.Refreshable2;

final class SyncSubscribersAction implements Refreshable2 {
    private ConcatenatedTable owner;

    SyncSubscribersAction(ConcatenatedTable owner) {
        this.owner = owner;
    }

    public final void refresh() {
        List list;
        (list = new ArrayList<>()).add(owner.source);
        if (owner.source.isSettled()) {
            // The source value is treated as a collection whose elements are Subscribable.
            list.addAll((Collection) owner.source.getValue());
        }
        owner.composite.bind((Subscribable[]) list.toArray(new Subscribable[list.size()]), this);
        owner.composite.flush();
    }
}
