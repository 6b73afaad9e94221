package unnamed;

import java.util.List;

import portal.publishers.CompositePublisher2;
import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

/**
 * Two-way operation that picks a value from a list of candidates and writes chosen values back to
 * the holder.
 */
final class PreferredValueOperator implements Operation {
    private CompositePublisher2 valueHolder;
    private ValueCell candidates;

    PreferredValueOperator(CompositePublisher2 groupcomputation, ValueCell computation) {
        valueHolder = groupcomputation;
        candidates = computation;
    }

    public final Stateful[] getOperands() {
        return (new Stateful[] {valueHolder, candidates});
    }

    // Keeps the current value while it is still a candidate, else falls back to the first candidate
    public final Object operate() {
        Object obj = valueHolder.getValue();
        // The lock value never counts as a valid candidate, even if present.
        if (obj != PublisherOps.lock && ((List) candidates.getValue()).contains(obj)) {
            return obj;
        }
        if (((List) candidates.getValue()).size() > 0) {
            return ((List) candidates.getValue()).get(0);
        }
        // An empty candidate list gives null.
        return null;
    }

    /**
     * Setting a value writes to the holder whether or not it is a candidate.
     */
    public final void inverse(Object obj) {
        valueHolder.setValue(obj);
    }
}
