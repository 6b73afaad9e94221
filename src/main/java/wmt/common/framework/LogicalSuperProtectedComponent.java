/*
 * Protected logical component of type ethernetTdmTypeD whose primary and secondary must both be
 * EventSource components. Once each is set, this component is added to it as its alternate model
 * provider. Sub-component lookup tries the superclass, then the primary, then the secondary, and
 * returns the first non-null match or null.
 */
package wmt.common.framework;

import unnamed.AbstractConnectorFactory;
import unnamed.EventSource;
import unnamed.ModelSource;
import unnamed.ProtectionType2;
import unnamed.Scope;

public final class LogicalSuperProtectedComponent extends AbstractLogicalProtectedComponent
    implements EventSource {

    public LogicalSuperProtectedComponent(String iD, TargetHost target, AbstractConnectorFactory conf, ModelSource modelSource, Scope connect) {
        super(iD, target, conf, modelSource, connect);
    }

    public final void setPrimary(LogicalComponent2 primary) {
        // The check runs only when assertions are enabled. The casts in getMatchingSubComponent
        // rely on the same rule.
        if (!assertionsOff && !(primary instanceof EventSource))
            throw new AssertionError((new StringBuffer()).append(primary).append(" ").append(primary.getClass()).toString());
        super.setPrimary(primary);
        // Registration follows super.setPrimary, so it applies to the component read back through
        // getPrimaryComponent.
        getPrimaryComponent().addAlternateModelProvider(ProtectionType2.ALTERNATE, this);
    }

    public final void setSecondary(LocationDescriptor slots, LogicalComponent2 component) {
        if (!assertionsOff && !(component instanceof EventSource))
            throw new AssertionError();
        super.setSecondary(slots, component);
        getSecondaryComponent().addAlternateModelProvider(ProtectionType2.ALTERNATE, this);
    }

    public final DeviceType getType() {
        return DeviceType.ethernetTdmTypeD;
    }

    public final LogicalComponent2 getMatchingSubComponent(String id, DeviceType type) {
        LogicalComponent2 result = super.getMatchingSubComponent(id, type);
        if (result != null)
            return result;
        // The casts assume the primary and secondary are EventSource components. A null component
        // here throws NullPointerException.
        result = ((EventSource)getPrimaryComponent()).getMatchingSubComponent(id, type);
        if (result != null)
            return result;
        result = ((EventSource)getSecondaryComponent()).getMatchingSubComponent(id, type);
        if (result != null)
            return result;
        else
            return null;
    }

    private static final boolean assertionsOff;

    static {
        // Read once when the class loads. The flag gates the type checks in setPrimary and
        // setSecondary.
        assertionsOff = !LogicalSuperProtectedComponent.class.desiredAssertionStatus();
    }
}
