/*
 * Filter that casts each object to DeviceType and accepts it when isRac is true; any other type
 * fails with ClassCastException.
 */
package unnamed;

import wmt.common.framework.DeviceType;

public final class HasFlagFilter
    implements ObjectFilter
{
    public final boolean applies(Object obj)
    {
        return ((DeviceType)obj).isRac();
    }
}
