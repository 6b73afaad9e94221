/*
 * Casts its argument to DeviceType and returns, boxed through DisplayFlags, whether
 * ComponentPermissions treats that type as protected.
 */
package unnamed;

import portal.publishers.ReflectiveInvoker;
import wmt.common.framework.ComponentPermissions;
import wmt.common.framework.DeviceType;

class ResultWrapper implements ReflectiveInvoker
{
    public final Object invoke(final Object o) {
        final DeviceType deviceType;
        return DisplayFlags.box(ComponentPermissions.isProtectedType(deviceType = (DeviceType)o));
    }
}
