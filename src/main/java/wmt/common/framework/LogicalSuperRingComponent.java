package wmt.common.framework;

import unnamed.AbstractConnectorFactory;
import unnamed.EventSource;
import unnamed.ModelSource;
import unnamed.ProtectionType2;
import unnamed.Scope;

public final class LogicalSuperRingComponent extends AbstractLogicalProtectedComponent
        implements DualComponent
{

    /**
     * Holds a primary and a secondary component and registers itself on each as their SUPER_RING
     * alternate model provider.
     */
    public LogicalSuperRingComponent(String s, TargetHost targethost, AbstractConnectorFactory abstractconnectorfactory, ModelSource modelsource, Scope scope)
    {
        super(s, targethost, abstractconnectorfactory, modelsource, scope);
    }

    public final void setPrimary(LogicalComponent2 logicalcomponent)
    {
        // Only event sources or data components are accepted; the message names the offending
        // object and its class when assertions are on.
        assert logicalcomponent instanceof EventSource || logicalcomponent instanceof LogicalDataComponent
                : new StringBuffer().append(logicalcomponent).append(" ").append(logicalcomponent.getClass()).toString();
        super.setPrimary(logicalcomponent);
        // Registration must follow super.setPrimary, since getPrimaryComponent returns what that
        // call stored.
        getPrimaryComponent().addAlternateModelProvider(ProtectionType2.SUPER_RING, this);
    }

    public final void setSecondary(LocationDescriptor locationdescriptor, LogicalComponent2 logicalcomponent)
    {
        assert logicalcomponent instanceof EventSource || logicalcomponent instanceof LogicalDataComponent;
        super.setSecondary(locationdescriptor, logicalcomponent);
        // Same order as setPrimary: store the secondary first, then register on it.
        getSecondaryComponent().addAlternateModelProvider(ProtectionType2.SUPER_RING, this);
    }

    public final DeviceType getType()
    {
        return DeviceType.ethernetTdmTypeB;
    }

    protected final void onMonitoredModelChange(AttributeEvent attributeevent)
    {
        notifyModelChangeListenersNewSource(attributeevent);
    }

    /**
     * Search order is its own sub-components, then the primary's, then the secondary's; the first
     * non-null match wins, and null means none matched.
     */
    public final LogicalComponent2 getMatchingSubComponent(String s, DeviceType devicetype)
    {
        LogicalComponent2 logicalcomponent;
        if((logicalcomponent = super.getMatchingSubComponent(s, devicetype)) != null)
            return logicalcomponent;
        if((getPrimaryComponent() instanceof DualComponent) && (logicalcomponent = ((DualComponent)getPrimaryComponent()).getMatchingSubComponent(s, devicetype)) != null)
            return logicalcomponent;
        if((getSecondaryComponent() instanceof DualComponent) && (logicalcomponent = ((DualComponent)getSecondaryComponent()).getMatchingSubComponent(s, devicetype)) != null)
            return logicalcomponent;
        else
            return null;
    }
}
