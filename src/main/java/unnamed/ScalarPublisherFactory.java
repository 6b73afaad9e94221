/*
 * Wraps a scope's zeroed weather publisher in an operation node that applies the device model
 * selector, with the zeroed cell as its operand.
 */
package unnamed;

import portal.publishers.OperationNode;
import portal.publishers.ValueCell;

final class ScalarPublisherFactory implements PublisherSource {
    @Override
    public ValueCell createPublisher(final Scope scope) {
        final ValueCell zeroed;
        final ValueCell node;
        zeroed = WeatherPublishers.publishZeroed(scope);
        node = new OperationNode(new DeviceModelSelector(this, zeroed), zeroed);
        return node;
    }
}
