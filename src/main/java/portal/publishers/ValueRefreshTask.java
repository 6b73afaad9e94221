package portal.publishers;

import unnamed.Refreshable2;

/**
 * Copies the tertiary value into the composite when all its sources are valid, otherwise clears it.
 */
final class ValueRefreshTask implements Refreshable2 {
    private SubscriptionPublisher publisher;

    ValueRefreshTask(SubscriptionPublisher subscriptionPublisher) {
        publisher = subscriptionPublisher;
    }

    public final void refresh() {
        // The value is copied and listeners are notified only when all sources are valid.
        // Otherwise the value is cleared, with no notify here.
        if (publisher.composite.allValid()) {
            publisher.composite.setValue(publisher.tertiary.getValue());
            publisher.composite.notifyChanged();
        } else {
            publisher.composite.clearValue();
        }
    }
}
