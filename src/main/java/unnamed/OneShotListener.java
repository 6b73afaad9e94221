package unnamed;

import portal.publishers.ValueCell;

/**
 * Resets the source once both of its publishers are settled, then stops
 * listening.
 */
final class OneShotListener implements Refreshable2 {
    private final PublisherGraph source;
    private boolean done = false;

    public OneShotListener(PublisherGraph source) {
        this.source = source;
    }

    /**
     * Runs once, as soon as both publishers are settled; later refreshes return at once.
     */
    public final void refresh() {
        if (done) {
            // Already done; nothing more to do.
            return;
        }
        final ValueCell stateSource = source.getStateSource();
        final ValueCell labelSource = source.getLabelSource();
        if (stateSource.isSettled() && labelSource.isSettled()) {
            /*
             * The reset runs inside a transaction scope so that its changes
             * are processed together.
             */
            PublisherTransactionManager.beginScope();
            try {
                this.source.resetState(false);
            } finally {
                PublisherTransactionManager.endScope();
            }
            // Unsubscribing after the reset keeps more refreshes from running it again.
            stateSource.unsubscribe(this);
            labelSource.unsubscribe(this);
            done = true;
        }
    }
}
