/*
 * Protected logical component, typed tdmTypeV when protected and tdmTypeU otherwise, whose primary
 * must be a dac155xmType component.
 */
package wmt.common.framework;

import unnamed.AbstractConnectorFactory;
import unnamed.Scope;
import unnamed.ModelSource;

public final class LogicalDataComponent extends AbstractLogicalProtectedComponent
{

    public LogicalDataComponent(String name, TargetHost device,
                                AbstractConnectorFactory factory, ModelSource modelSource, Scope scope)
    {
        super(name, device, factory, modelSource, scope);
    }

    public void setPrimary(LogicalComponent2 component)
    {
        // Short-circuiting means the primary's type is read only with assertions enabled; a
        // mismatch then throws AssertionError before the superclass sees the call.
        if(!assertionsOff && component.getType() != DeviceType.dac155xmType)
            throw new AssertionError();
        super.setPrimary(component);
    }

    public DeviceType getType()
    {
        return !isProtected() ? DeviceType.tdmTypeU : DeviceType.tdmTypeV;
    }

    private static final boolean assertionsOff =
        !LogicalDataComponent.class.desiredAssertionStatus();
}
