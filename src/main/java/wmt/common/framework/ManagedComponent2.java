/*
 * Read-only view of a managed component: its identity (context id, ID, custom name, type),
 * physical locations, service and protection state, and its parent and children in a component
 * tree.
 */
package wmt.common.framework;

import unnamed.Expression2;
import unnamed.Scope;

public interface ManagedComponent2 extends Expression2 {

    ContextId getContextId();

    String getID();

    String getCustomName();

    DeviceType getType();

    PhysicalLocation[] getPhysicalLocations();

    PhysicalLocation getPrimaryPhysicalLocation();

    ConnectionStatus getServiceState();

    DeviceType getPhysicalComponentType(PhysicalLocation location);

    MessageLevel getProtectionType();

    ManagedComponent2[] getChildren();

    ManagedComponent2 getParent();

    Scope getScope();
}
