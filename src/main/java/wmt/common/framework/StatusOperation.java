package wmt.common.framework;

import portal.publishers.Operation2;

import unnamed.ComponentRegistry;
import unnamed.Scope;

/**
 * The device type of the unit the scope stands for, as the component registry shows it.
 */
final class StatusOperation implements Operation2 {
    private final Scope scope;
    private final ComponentRegistry registry;

    StatusOperation(Scope scope, ComponentRegistry registry) {
        this.scope = scope;
        this.registry = registry;
    }

    public Object operate() {
        return registry.resolveContext(scope.getFramework()).getDevice();
    }
}
