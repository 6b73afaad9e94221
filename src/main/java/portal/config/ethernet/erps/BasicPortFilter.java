package portal.config.ethernet.erps;

import unnamed.ObjectFilter;
import unnamed.PortGroup;

final class BasicPortFilter implements ObjectFilter
{
    BasicPortFilter(ErpsConfigPanel owner)
    {
    }

    /**
     * Rejects only basic port groups whose port is the reserved CPU port; any other object fails the cast.
     */
    public boolean applies(Object candidate)
    {
        PortGroup portgroup = (PortGroup)candidate;

        if( portgroup.isBasic() && portgroup.getPort().isCpuKind() )
        {
            return false;
        }
        return true;
        }
}
