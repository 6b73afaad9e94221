/*
 * Accepts a data item only when, cast to DeviceType, its isEs() check holds; items of any other
 * type fail the cast.
 */
package unnamed;

import wmt.common.framework.DeviceType;

public final class ComponentFilter implements ObjectFilter
{
    public final boolean applies(Object dataItem)
    {
        DeviceType deviceType = (DeviceType)dataItem;
        return deviceType.isEs();
    }
}
