package portal.config.networking;

import unnamed.ObjectFilter;

import wmt.common.framework.DeviceType;

/**
 * Accepts only the dacGe3Type device type. The argument must be a DeviceType.
 */
final class SlotFilter implements ObjectFilter
{
    @Override
    public final boolean applies(final Object o) {
        return DeviceType.dacGe3Type.equals((DeviceType)o);
    }
}
