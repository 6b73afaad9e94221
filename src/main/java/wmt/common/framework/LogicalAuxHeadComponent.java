/*
 * Protected logical component whose type is always auxTypeB, and which allows setSecondary only
 * while assertions are disabled.
 */
package wmt.common.framework;

import unnamed.AbstractConnectorFactory;
import unnamed.Scope;
import unnamed.ModelSource;

public final class LogicalAuxHeadComponent extends AbstractLogicalProtectedComponent
{

    public LogicalAuxHeadComponent(String name, TargetHost device, 
    		AbstractConnectorFactory factory,
            ModelSource modelSource, Scope scope)
    {
        super(name, device, factory, modelSource, scope);
    }

    public void setSecondary(LocationDescriptor tag, LogicalComponent2 param)
    {
        // With assertions enabled, every call throws AssertionError; otherwise the call passes
        // straight to the superclass.
        if(!assertionsOff)
            throw new AssertionError();
        else
            super.setSecondary(tag, param);
    }

    public DeviceType getType()
    {
        return DeviceType.auxTypeB;
    }

    /**
     * True when assertions are disabled for this class.
     */
    private static final boolean assertionsOff =
        !LogicalAuxHeadComponent.class.desiredAssertionStatus();
}
