/*
 * Contract for a service model that exposes its channels, its components and its component count.
 */
package wmt.common.framework;

public interface ComponentGroup extends ServiceModel
{
    DeviceNode[] getChannels();
    LogicalComponent2[] getComponents();
    int getComponentCount();
}
