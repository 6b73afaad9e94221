package portal.publishers;

import unnamed.Refreshable2;

/**
 * Listener that runs an operation node again when one of its sources changes.
 */
final class OperationRefreshAction implements Refreshable2 {
    private final OperationNode node;

    OperationRefreshAction(OperationNode node) {
        this.node = node;
    }

    public final void refresh() {
        node.recompute();
    }
}
