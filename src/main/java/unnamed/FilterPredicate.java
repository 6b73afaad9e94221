/*
 * Accepts an object only when it is the DeviceType.ncmType instance itself, compared by reference.
 */
package unnamed;

import wmt.common.framework.DeviceType;

public final class FilterPredicate implements ObjectFilter
{
    /**
     * @see ObjectFilter#applies(java.lang.Object)
     */
    public final boolean applies(Object obj)
    {
        // Any argument that is not a DeviceType makes this cast throw ClassCastException.
        DeviceType status = (DeviceType)obj;

        if (status == DeviceType.ncmType)
        {
            return true;
        }
        else
        {
            return false;
        }
    }
}
