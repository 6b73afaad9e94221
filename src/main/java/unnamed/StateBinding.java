/*
 * Publishes a StateGrid computed by a CompositePublisher2 from the model's settings and status
 * list through ConnectionStateAction, passing settledness, pending and ready state, status and
 * subscriptions straight to that composite. Writes bypass the composite and go to
 * AlarmLevelModel.applyState.
 */
package unnamed;

/**
 * Publishes the state of an {@link AlarmLevelModel}.
 */
final class StateBinding
        implements portal.publishers.ValueCell {
    final portal.publishers.CompositePublisher2 inner;
    final AlarmLevelModel owner;

    public StateBinding(AlarmLevelModel abg1) {
        owner = abg1;
        inner = new portal.publishers.CompositePublisher2(
                new portal.publishers.Subscribable[] { abg1.settings,
                        abg1.statusList },
                new ConnectionStateAction(this, abg1)
        );
    }

    public final boolean isSettled() {
        return inner.isSettled();
    }

    public final boolean isPending() {
        return inner.isPending();
    }

    public final portal.publishers.MessageBundle getStatus() {
        return inner.getStatus();
    }

    public final void subscribe(Refreshable2 k) {
        inner.subscribe(k);
    }

    public final void unsubscribe(Refreshable2 k) {
        inner.unsubscribe(k);
    }

    public final boolean isReady() {
        return inner.isReady();
    }

    public final boolean setValue(Object o) {
        StateBinding sw = this;
        StateGrid gx1 = (StateGrid) o;
        // Writing a grid equal to the current one does nothing and returns false; only a different
        // grid is applied, returning true.
        if (((StateGrid)
                sw.inner.getValue()).equals(gx1)) {
            return false;
        }
        AlarmLevelModel.applyState(sw.owner, gx1);
        return true;
    }

    public final Object getValue() {
        StateBinding sw = this;
        return (StateGrid)
                sw.inner.getValue();
    }
}
