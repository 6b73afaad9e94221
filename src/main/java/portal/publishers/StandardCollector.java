package portal.publishers;

import java.util.List;

import unnamed.Refreshable2;

/**
 * A CompositePublisher2 seen as a collector of subscriptions to the sources a value depends on.
 */
public final class StandardCollector extends CompositePublisher2 {

    /**
     * One subscription of the listener to each operand.
     */
    public static BoundPair[] subscriptionsOf(Stateful[] operands, Refreshable2 listener) {
        return toEntries(operands, listener);
    }

    public final void setSubscriptions(List subscriptions) {
        setEntryList(subscriptions);
    }

    /**
     * setSubscriptions and addListener under the names some callers use.
     */
    public final void connect(List subscriptions) {
        setSubscriptions(subscriptions);
    }

    public final void setCallback(Refreshable2 listener) {
        addListener(listener);
    }

    public final Subscribable[] getDependencies() {
        return getEntries();
    }

    public final boolean areDependenciesSettled() {
        return allValid();
    }

    public final void setReportedValue(Object value, MessageProvider report) {
        update(value, report);
    }

    public final void addListener(Refreshable2 listener) {
        subscribe(listener);
    }

    public final void removeListener(Refreshable2 listener) {
        unsubscribe(listener);
    }

    public final boolean hasListeners() {
        return isReady();
    }
}
