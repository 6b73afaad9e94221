package unnamed;

import portal.publishers.Operation2;

/**
 * The operation that publishes the scope's event sources: a new PublisherPanel over the scope and
 * the registry each time the registry changes (the same as the unused PublisherPanelFactory).
 */
final class EventsOperation implements Operation2
{
    private final Scope scope;
    private final ComponentRegistry registry;

    EventsOperation(final Scope scope, final ComponentRegistry registry)
    {
        this.scope = scope;
        this.registry = registry;
    }

    public final Object operate()
    {
        return new PublisherPanel(this.scope, this.registry);
    }
}
