/*
 * On refresh, runs SelectionTable.selectFirstMatch on the target, which lets that call be
 * subscribed as a Refreshable2.
 */
package portal.publishers;

import unnamed.Refreshable2;

final class DeferredRunnable implements Refreshable2 {
    private SelectionTable target;

    DeferredRunnable(SelectionTable target) {
        this.target = target;
    }

    public final void refresh() {
        SelectionTable.selectFirstMatch(this.target);
    }
}
