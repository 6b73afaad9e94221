/*
 * Wraps a new ResultCollector for the scope in a LazyPublisher; the two key constants are distinct
 * plain objects.
 */
package unnamed;

import portal.publishers.LazyPublisher;
import portal.publishers.ValueCell;

public final class StatePublisherFactory {

    protected static final Object PUBLISHER_KEY_A = new Object();
    protected static final Object PUBLISHER_KEY_B = new Object();

    public static ValueCell create(final Scope scope) {

        final ResultCollector operation = new ResultCollector(scope);

        return new LazyPublisher(operation);
    }

}
