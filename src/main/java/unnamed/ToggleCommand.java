/*
 * Drives a Decimal state publisher from the owner's boolean second value: while that value is true
 * the state becomes 1 if it reads zero, and when false it resets to 0.
 */
package unnamed;

final class ToggleCommand implements Refreshable2 {
    private portal.publishers.ValueCell statePublisher;
    private DualPublisherPair owner;

    ToggleCommand(DualPublisherPair owner, portal.publishers.ValueCell statePublisher) {
        this.owner = owner;
        this.statePublisher = statePublisher;
    }

    public final void refresh() {
        if ((boolean) owner.second.getValue()) {
            // A nonzero state such as 2 is left as it is, so only a zero state is raised.
            if (((Decimal) statePublisher.getValue()).intValue() == 0)
                statePublisher.setValue(new Decimal(1.0));
        } else {
            statePublisher.setValue(new Decimal(0.0));
        }
    }
}
