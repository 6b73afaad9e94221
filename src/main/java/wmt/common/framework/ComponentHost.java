/*
 * Service model that lists configured device nodes, finds them by physical location, and hands out
 * component state.
 */
package wmt.common.framework;

/**
 * A host of physical components.
 */
public interface ComponentHost extends ServiceModel {
    DeviceNode[] getConfig();

    DeviceNode getPhysicalComponent(PhysicalLocation location);

    boolean isPhysicallyAvailable(PhysicalLocation location);

    ComponentState getComponentState(ResultListener listener);
}
