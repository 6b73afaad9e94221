package unnamed;

import java.util.Collection;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Wraps the collection held in the source in a validator that accepts only its members.
 */
final class CollectionWrapOperation implements Operation2 {
    private final ValueCell source;

    CollectionWrapOperation(final ValueCell source) {
        this.source = source;
    }

    public final Object operate() {
        return new SetMembershipValidator((Collection) source.getValue());
    }
}
