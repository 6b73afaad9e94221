package portal.publishers;

import unnamed.Lifecycle2;

final class LifecycleAction implements Lifecycle2 {
    private EditableField owner;

    LifecycleAction(EditableField owner) {
        this.owner = owner;
    }

    /**
     * Called when the commit request has gone through: the pending value becomes the radio value.
     * Stopping does nothing.
     */
    public final void start() {
        this.owner.pending.refresh();
    }

    public final void stop() {
    }
}
