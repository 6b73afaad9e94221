/*
 * On refresh, forwards to the target ByteRangePublisher's own refresh and does nothing else.
 */
package portal.publishers;

import unnamed.Refreshable2;

final class FlushAction implements Refreshable2 {
    private ByteRangePublisher target;

    FlushAction(ByteRangePublisher target) {
        this.target = target;
    }

    public final void refresh() {
        target.refresh();
    }
}
