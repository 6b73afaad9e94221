/*
 * On each evaluation, wraps the collection cell's current value in a new CollectionPredicate, so
 * the predicate follows the latest collection.
 */
package portal.config.ethernet.erps;

import java.util.Collection;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.CollectionPredicate;

final class CollectionWrapperOperation implements Operation2 {
    private ValueCell collectionSource;

    CollectionWrapperOperation(ConfigTableWidget widget, ValueCell collection) {
        collectionSource = collection;
    }

    public final Object operate() {
        return new CollectionPredicate((Collection) collectionSource.value());
    }
}
