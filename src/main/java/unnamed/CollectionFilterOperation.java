package unnamed;

import java.util.Collection;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Wraps the current collection in a filter that accepts its members, recomputed when the
 * collection changes.
 */
final class CollectionFilterOperation implements Operation2 {
    private ValueCell collectionSource;

    CollectionFilterOperation(ReportPresenter owner, ValueCell collection) {
        this.collectionSource = collection;
    }

    public final Object operate() {
        return new CollectionPredicate((Collection) this.collectionSource.getValue());
    }
}
