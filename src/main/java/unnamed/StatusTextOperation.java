/*
 * Chooses label text for a context. A slot context shows its slot number when its presenter is in
 * an active state, or when its mode is inconsistent and both devices are set. In every other case
 * the string in the fallback cell is used.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;

final class StatusTextOperation implements Operation2
{
    private ContextId context;
    private ComponentRegistry resolver;
    private ValueCell fallback;

    StatusTextOperation(PortOperands operands, ContextId context, ComponentRegistry resolver, ValueCell fallback)
    {
        this.context = context;
        this.resolver = resolver;
        this.fallback = fallback;
    }

    @Override
	public Object operate()
    {
        // Non-slot contexts never reach the resolver and always use the fallback text.
        if(context.isSlot())
        {
            StatusPresenter statusPresenter = resolver.resolveContext(context);
            if(statusPresenter.getState().isActiveKind())
            {
                return String.valueOf(context.getSlotNumber());
            }
            // Even when it is not active, slot 4 shows "4" if its mode is inconsistent and neither
            // device is noneType.
            if(!statusPresenter.isModeConsistent() && statusPresenter.getSecondaryDevice() != DeviceType.noneType && statusPresenter.getDevice() != DeviceType.noneType)
            {
                return String.valueOf(context.getSlotNumber());
            }
        }
        return (String)fallback.getValue();
    }
}

// vim: et sw=4 ts=4
