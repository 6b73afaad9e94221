/*
 * Protected logical component that reports ethernetTypeC when isProtected holds and ethernetTypeE
 * otherwise; construction passes straight to the superclass.
 */
package wmt.common.framework;

import unnamed.AbstractConnectorFactory;
import unnamed.Scope;
import unnamed.ModelSource;

public final class LogicalComponent3 extends AbstractLogicalProtectedComponent
{

    public LogicalComponent3(String name, TargetHost device, AbstractConnectorFactory factory,
                             ModelSource modelSource, Scope scope)
    {
        super(name, device, factory, modelSource, scope);
    }

    public DeviceType getType()
    {
        return !isProtected() ? DeviceType.ethernetTypeE : DeviceType.ethernetTypeC;
    }
}
