/*
 * A refresh listener that passes every refresh straight to the target's change notification,
 * without comparing any state.
 */
package portal.publishers;

import unnamed.Refreshable2;

final class TableFlushAction implements Refreshable2 {
    private CompositePublisher2 target;

    TableFlushAction(CompositePublisher2 target) {
        this.target = target;
    }

    public final void refresh() {
        this.target.notifyChanged();
    }
}
