package wmt.common.framework;

import unnamed.AbstractConnectorFactory;
import unnamed.Scope;
import unnamed.ModelSource;

/**
 * A logical component which represents an NCM link, either plain or protected.
 */

public final class LogicalNcmLinkComponent extends AbstractLogicalProtectedComponent implements DualComponent
{
    public LogicalNcmLinkComponent(
        String id,
        TargetHost user,
        AbstractConnectorFactory builders,
        ModelSource pool,
        Scope scope)
    {
        super(id, user, builders, pool, scope);
    }

    public final void setPrimary(LogicalComponent2 primaryComponent)
    {
        // Only NCM components are accepted as the primary.
        assert (primaryComponent.getType() == DeviceType.ncmType);
        super.setPrimary(primaryComponent);
    }

    /*
     * Depending on whether there is a secondary, we return the protected or the plain type.
     */
    public final DeviceType getType()
    {
        if (!isProtected())
        {
            return DeviceType.ncmType;
        }
        else
        {
            return DeviceType.ncmTypeD;
        }
    }
}
