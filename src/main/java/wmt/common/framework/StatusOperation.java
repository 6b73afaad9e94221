package wmt.common.framework;

import portal.publishers.Operation2;

import unnamed.ComponentRegistry;
import unnamed.Scope;

/**
 * The device type of the unit the scope stands for, as the component registry lists it
 * (getStatusItems, getDetailItems): the terminal and its IDU are the NCC, an ODU is an ODU, a slot
 * holds the device its row reports.
 */
final class StatusOperation implements Operation2 {
    private final Scope scope;
    private final ComponentRegistry registry;

    StatusOperation(Scope scope, ComponentRegistry registry) {
        this.scope = scope;
        this.registry = registry;
    }

    public Object operate() {
        ContextId id = scope.getFramework();
        if (id.isTerminalOrIdu()) {
            return DeviceType.nccType;
        }
        return id.isOdu() ? DeviceType.oduType : registry.resolveContext(id).getDevice();
    }
}
