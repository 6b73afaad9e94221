/*
 * Keeps a boolean state publisher in step with the owner's first value: each refresh sets it true
 * when that value's intValue() is nonzero, otherwise false.
 */
package unnamed;

final class MirrorCommand implements Refreshable2 {
    private portal.publishers.ValueCell statePublisher;
    private DualPublisherPair owner;

    MirrorCommand(DualPublisherPair owner, portal.publishers.ValueCell statePublisher) {
        this.owner = owner;
        this.statePublisher = statePublisher;
    }

    public final void refresh() {
        // The cast fails with ClassCastException if the first value is not a Decimal.
        if (((Decimal) owner.first.getValue()).intValue() != 0) {
            statePublisher.setValue(DisplayFlags.box(true));
            return;
        }
        statePublisher.setValue(DisplayFlags.box(false));
    }
}
