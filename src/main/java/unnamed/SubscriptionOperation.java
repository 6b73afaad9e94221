package unnamed;

import portal.publishers.Operation2;

/**
 * Whether the scope's context is subscribed: its slot (an ODU counts through its slot) holds a
 * device of a consistent mode that passes the filter.
 */
final class SubscriptionOperation implements Operation2 {

    private Scope scope;
    private ComponentRegistry registry;
    private ObjectFilter filter;

    SubscriptionOperation(final Scope scope, final ComponentRegistry registry, final ObjectFilter filter) {
        this.scope = scope;
        this.registry = registry;
        this.filter = filter;
    }

    public final Object operate() {
        return DisplayFlags.box(ComponentRegistry.matchesFilter(this.filter, this.registry, this.scope.getFramework()));
    }
}
