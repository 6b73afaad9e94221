package portal.config.ethernet.erps;

import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

/**
 * The refresh button of the isolation panel: writes the selected domain, association and end point
 * back to their cells, so every row that follows them is published again.
 */
final class RefreshSource implements OperandRunnable {

    private final ValueCell domainIndex;
    private final ValueCell associationIndex;
    private final ValueCell endPointId;

    RefreshSource(IsolationPanel owner, ValueCell domainIndex, ValueCell associationIndex, ValueCell endPointId) {
        this.domainIndex = domainIndex;
        this.associationIndex = associationIndex;
        this.endPointId = endPointId;
    }

    public final void run() {
        // Domain first: the association and end point choices are filtered by it.
        domainIndex.setValue(domainIndex.getValue());
        associationIndex.setValue(associationIndex.getValue());
        endPointId.setValue(endPointId.getValue());
    }

    public final Stateful[] getOperands() {
        return new Stateful[] { domainIndex, associationIndex, endPointId };
    }
}
