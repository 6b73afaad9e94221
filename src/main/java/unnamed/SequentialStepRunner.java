package unnamed;

/**
 * Runs listeners one at a time: each listener gets a runner for its successor, and the owner
 * starts only after the last.
 */
final class SequentialStepRunner implements Lifecycle2 {
    private final int index;
    private ChangeNotifier notifier;

    public SequentialStepRunner(ChangeNotifier notifier, int index) {
        this.notifier = notifier;
        this.index = index;
    }

    /**
     * Stopping at any step stops the owner directly.
     */
    public final void stop() {
        this.notifier.owner.stop();
    }

    public final void start() {
        // Hand over to the next listener in the chain, or finish when none is left
        if (this.index + 1 < this.notifier.listeners.size()) {
            EventHandler3 eventHandler3;
            eventHandler3 = (EventHandler3) this.notifier.listeners.get(this.index + 1);
            eventHandler3.handle(new SequentialStepRunner(this.notifier, this.index + 1));
        } else {
            this.notifier.owner.start();
        }
    }
}
