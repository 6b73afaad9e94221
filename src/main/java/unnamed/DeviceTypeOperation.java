package unnamed;

import portal.publishers.Operation2;
import wmt.common.framework.ContextId;

/**
 * The device type that the component registry reports for a scope's context.
 */
final class DeviceTypeOperation implements Operation2 {
    private ComponentRegistry registry;
    private Scope scope;

    DeviceTypeOperation(final ComponentRegistry registry, final Scope scope) {
        this.registry = registry;
        this.scope = scope;
    }

    public final Object operate() {
        final ContextId contextId = this.scope.getScope().getAd();
        return this.registry.resolveContext(contextId).getDevice();
    }
}
