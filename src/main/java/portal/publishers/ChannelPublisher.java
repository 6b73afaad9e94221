package portal.publishers;

import java.util.ArrayList;
import java.util.List;

import unnamed.ByteArrayKey;
import unnamed.IpAddress;
import unnamed.Refreshable2;
import syviza.definition.ObjectDef;

/**
 * Value cell for one source address whose value is held in a RadioValue gate; a change to the gate
 * notifies every subscriber.
 */
public final class ChannelPublisher implements ValueCell {
    final IpAddress source;
    final RadioValue gate;
    List listeners;
    Thread worker;

    public ChannelPublisher(final IpAddress player, final ObjectDef variable) {
        this.gate = new RadioValue(new NotifyAll(this));
        this.listeners = new ArrayList();
        this.source = player;
    }

    public final boolean isSettled() {
        // Settled needs both a value in the gate and at least one subscriber.
        return this.gate.hasValue() && this.isReady();
    }

    public final boolean isPending() {
        return this.gate.hasPendingChange();
    }

    public final MessageBundle getStatus() {
        return MessageBundle.EMPTY;
    }

    public final void subscribe(final Refreshable2 r) {
        // Captured before the add, so the worker starts on the second subscriber, not the first.
        final boolean empty = this.listeners.isEmpty();
        this.listeners.add(r);
        // Starts at most one worker; unsubscribing never stops or clears it.
        if (!empty && this.worker == null) {
            this.worker = new UrlFetchThread(this);
            this.worker.start();
        }
    }

    public final void unsubscribe(final Refreshable2 r) {
        this.listeners.remove(r);
    }

    public final boolean isReady() {
        return this.listeners.size() > 0;
    }

    public final boolean setValue(final Object o) {
        // Non-ByteArrayKey values throw ClassCastException.
        return this.gate.setValue((ByteArrayKey) o);
    }

    public final Object getValue() {
        return this.gate.getValue();
    }
}
