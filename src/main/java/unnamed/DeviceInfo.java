package unnamed;

import portal.publishers.OperationNode;
import portal.publishers.ValueCell;

/**
 * What the component registry knows of the device in a scope's context.
 */
public final class DeviceInfo {
    private final Scope scope;

    private DeviceInfo(Scope scope) {
        this.scope = scope;
    }

    public static DeviceInfo forScope(Scope scope) {
        return new DeviceInfo(scope);
    }

    /**
     * The device type of the scope's context, recomputed whenever the registry changes.
     */
    public final ValueCell typeValue() {
        final ComponentRegistry reg = ComponentRegistry.forScope(this.scope);
        return new OperationNode(new DeviceTypeOperation(reg, this.scope), reg);
    }
}
