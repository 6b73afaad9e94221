/*
 * Creates a publisher for a scope by delegating to the weather publishers' offset publisher.
 */
package unnamed;

import portal.publishers.ValueCell;

final class DelegateFactory implements PublisherSource {
    @Override
    public ValueCell createPublisher(final Scope scope) {
        return WeatherPublishers.publishWithOffset(scope);
    }
}
