/*
 * ValueCell that delegates to a CompositePublisher2 built from two source cells. On a successful
 * set, it also pushes the value into the owner's enabledFlag and runs SelectionModel.update.
 * Reads, status, readiness, clearing and subscriptions all go straight to the composite.
 */
package unnamed;

import portal.publishers.BoundPair;
import portal.publishers.CompositePublisher2;
import portal.publishers.MessageBundle;
import portal.publishers.NoopCallback;
import portal.publishers.ValueCell;

final class ChainedProperty implements ValueCell {

    private CompositePublisher2 chain;

    final SelectionModel owner;

    public ChainedProperty(SelectionModel owner, ValueCell sourceA, ValueCell sourceB) {
        super();
        this.owner = owner;
        chain = new CompositePublisher2();
        // sourceA's entry gets a no-op callback. sourceB's entry carries an ActionWrapper2 linked
        // back to this cell and its owner.
        chain.setEntries(
                new BoundPair(sourceA, new NoopCallback()),
                new BoundPair(sourceB, new ActionWrapper2(
                        this, owner)));
    }

    public final Object getValue() {
        return chain.getValue();
    }

    public final boolean setValue(Object object) {
        // The owner's flag and update run only when the composite accepts the value. A rejected
        // set returns false and leaves the owner untouched.
        if (chain.setValue(object)) {
            owner.enabledFlag.setValue(object);
            SelectionModel.update(owner);
            return true;
        } else {
            return false;
        }
    }

    public final boolean isSettled() {
        return chain.isSettled();
    }

    /**
     * Reports false no matter what the composite's state is.
     */
    public final boolean isPending() {
        return false;
    }

    public final MessageBundle getStatus() {
        return chain.getStatus();
    }

    public final void subscribe(Refreshable2 subscriber) {
        chain.subscribe(subscriber);
    }

    public final void unsubscribe(Refreshable2 subscriber) {
        chain.unsubscribe(subscriber);
    }

    public final boolean isReady() {
        return chain.isReady();
    }

    public final void clear() {
        chain.clearValue();
    }
}
