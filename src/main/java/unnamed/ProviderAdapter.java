package unnamed;

import portal.publishers.ValueCell;

/**
 * Creates the publisher of a {@link BindingHolder} built for the given scope.
 */
final class ProviderAdapter implements PublisherSource {

    ProviderAdapter() {
    }

    public final ValueCell createPublisher(Scope scope) {
        // A new holder is built on every call.
        return (new BindingHolder(scope)).getState();
    }
}
