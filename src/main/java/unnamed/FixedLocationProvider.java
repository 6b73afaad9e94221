/*
 * Reports the ContextId.PROT_0 constant as the location every time, with that constant serving as
 * the LocationDescriptor.
 */
package unnamed;

import wmt.common.framework.ContextId;
import wmt.common.framework.Locatable;
import wmt.common.framework.LocationDescriptor;

final class FixedLocationProvider implements Locatable
{
    public final LocationDescriptor getLocation()
    {
        final LocationDescriptor result = ContextId.PROT_0;

        return result;
    }
}
