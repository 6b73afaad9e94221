package unnamed;

import portal.publishers.ValueCell;

/**
 * Builds a publisher for a scope; implemented by the small factories that callers hand around
 * in place of a ready publisher.
 */
public interface PublisherSource {
    ValueCell createPublisher(Scope scope);
}
