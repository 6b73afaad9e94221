/*
 * Dual protected logical component, typed nsmTypeA when protected and nsmTypeX otherwise, whose
 * primary must be a dacType component.
 */
package wmt.common.framework;

import unnamed.AbstractConnectorFactory;
import unnamed.Scope;
import unnamed.ModelSource;

public final class LogicalDacLinkComponent extends AbstractLogicalProtectedComponent
    implements DualComponent
{

    public LogicalDacLinkComponent(String name, TargetHost device, AbstractConnectorFactory factory,
                                   ModelSource modelSource, Scope scope)
    {
        super(name, device, factory, modelSource, scope);
    }

    public void setPrimary(LogicalComponent2 param)
    {
        // The type is checked only when assertions are enabled; with them off, getType is never
        // called and any primary is accepted.
        if(!assertionsOff && param.getType() != DeviceType.dacType)
            throw new AssertionError();
        super.setPrimary(param);
    }

    public DeviceType getType()
    {
        return !isProtected() ? DeviceType.nsmTypeX : DeviceType.nsmTypeA;
    }

    private static final boolean assertionsOff =
        !LogicalDacLinkComponent.class.desiredAssertionStatus();
}
