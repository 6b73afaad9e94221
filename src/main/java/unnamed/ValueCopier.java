package unnamed;

import portal.publishers.Operation2;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

/**
 * Gives the source's current value as it is.
 */
final class ValueCopier implements Operation2 {
    private final Stateful source;

    ValueCopier(Stateful source) {
        this.source = source;
    }

    public final Object operate() {
        return ((ValueCell) source).getValue();
    }
}
