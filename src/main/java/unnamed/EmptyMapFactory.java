package unnamed;

import java.util.HashMap;

import portal.publishers.PublisherFunctions;
import portal.publishers.ValueCell;

/**
 * publishes an empty map as the fallback of a conditional publisher.
 */
final class EmptyMapFactory implements PublisherSource {
    public ValueCell createPublisher(Scope context) {
        // An empty map is published whenever the flag is not true.
        return PublisherFunctions.ifTrueOr(
                WeatherPublishers.publishWithFlag(context),
                WeatherPublishers.publishPairs(context),
                new HashMap());
    }
}
