/*
 * Joins a primary and a secondary component into one super-ring unit and registers itself with
 * each as alternate model provider for SUPER_RING. Monitored model changes are forwarded to its
 * own listeners as coming from a new source. Sub-component lookups fall through from its own, to
 * the primary's, to the secondary's.
 */
package wmt.common.framework;

import unnamed.AbstractConnectorFactory;
import unnamed.EventSource;
import unnamed.ModelSource;
import unnamed.ProtectionType2;
import unnamed.Scope;

public final class LogicalSuperRingComponent extends AbstractLogicalProtectedComponent
        implements DualComponent
{

    public LogicalSuperRingComponent(String name, TargetHost host, AbstractConnectorFactory factory, ModelSource source, Scope scope)
    {
        super(name, host, factory, source, scope);
    }

    public final void setPrimary(LogicalComponent2 component)
    {
        // The assertion is checked only when assertions are enabled, and its message names the
        // component and its class. super.setPrimary must run before the registration so that
        // getPrimaryComponent returns the new component.
        assert component instanceof EventSource || component instanceof LogicalDataComponent
                : new StringBuffer().append(component).append(" ").append(component.getClass()).toString();
        super.setPrimary(component);
        getPrimaryComponent().addAlternateModelProvider(ProtectionType2.SUPER_RING, this);
    }

    public final void setSecondary(LocationDescriptor location, LogicalComponent2 component)
    {
        assert component instanceof EventSource || component instanceof LogicalDataComponent;
        // Same order as setPrimary: the component is stored first and then registered with.
        super.setSecondary(location, component);
        getSecondaryComponent().addAlternateModelProvider(ProtectionType2.SUPER_RING, this);
    }

    public final DeviceType getType()
    {
        return DeviceType.ethernetTdmTypeB;
    }

    protected final void onMonitoredModelChange(AttributeEvent event)
    {
        notifyModelChangeListenersNewSource(event);
    }

    public final LogicalComponent2 getMatchingSubComponent(String name, DeviceType deviceType)
    {
        // The first non-null match wins. Primary and secondary are searched only when they are
        // DualComponents, and null is returned when no search finds a match.
        LogicalComponent2 match;
        if((match = super.getMatchingSubComponent(name, deviceType)) != null)
            return match;
        if((getPrimaryComponent() instanceof DualComponent) && (match = ((DualComponent)getPrimaryComponent()).getMatchingSubComponent(name, deviceType)) != null)
            return match;
        if((getSecondaryComponent() instanceof DualComponent) && (match = ((DualComponent)getSecondaryComponent()).getMatchingSubComponent(name, deviceType)) != null)
            return match;
        else
            return null;
    }
}
