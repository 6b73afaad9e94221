/*
 * On refresh, calls RateOfChangePublisher.updateRate on the target, which lets that call be
 * subscribed as a Refreshable2.
 */
package portal.publishers;

import unnamed.Refreshable2;

final class RefreshAction implements Refreshable2 {
    private RateOfChangePublisher target;

    RefreshAction(RateOfChangePublisher target) {
        this.target = target;
    }

    public final void refresh() {
        RateOfChangePublisher.updateRate(target);
    }
}
