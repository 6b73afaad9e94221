/*
 * Holds a single readable and writable value in a CompositePublisher2, to which reads, writes,
 * settled state, status and subscriptions are delegated.
 */
package portal.publishers;

import unnamed.Refreshable2;

/**
 * Provide simple read-write access to a value, starting with the given value.  It is never pending.
 */
public final class ValuePublisher implements ValueCell {
    private CompositePublisher2 dispatcher;

    public ValuePublisher(final Object value) {
        this.dispatcher = new CompositePublisher2();
        // The given value is stored before any listener can subscribe.
        dispatcher.setValue(value);
    }

    public final Object getValue() {
        return dispatcher.getValue();
    }

    public final boolean setValue(Object o) {
        return dispatcher.setValue(o);
    }

    /**
     * A null value clears the publisher.
     */
    public final void setValueOrClear(Object o) {
        dispatcher.setValueOrClear(o);
    }

    public final boolean isSettled() {
        return dispatcher.isSettled();
    }

    public final boolean isPending() {
        // Never pending, whatever the dispatcher holds, since the value is kept here and not
        // awaited from a source.
        return false;
    }

    public final MessageBundle getStatus() {
        return dispatcher.getStatus();
    }

    public final void subscribe(Refreshable2 k) {
        dispatcher.subscribe(k);
    }

    public final void unsubscribe(Refreshable2 k) {
        dispatcher.unsubscribe(k);
    }

    public final boolean isReady() {
        return dispatcher.isReady();
    }
}
