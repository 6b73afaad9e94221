package portal.publishers;

import unnamed.Lifecycle2;

final class LifecycleAction implements Lifecycle2 {
    private EditableField owner;

    LifecycleAction(EditableField owner) {
        this.owner = owner;
    }

    /**
     * Starting starts the pending holder; stopping does nothing.
     */
    public final void start() {
        this.owner.pending.start();
    }

    public final void stop() {
    }
}
