package unnamed;

import portal.publishers.ValueCell;

/**
 * Builds the dual ODU protection cell of a scope: true while the protection of the scope's
 * context is set and held by its own pair of ODUs (see PortalPublishers).
 */
public final class PublisherBuilder
{
    private final Scope scope;

    public PublisherBuilder(Scope scope)
    {
        this.scope = scope;
    }

    public final ValueCell build()
    {
        return new PortalPublishers(scope).getStatus();
    }
}
