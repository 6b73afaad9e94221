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
        PortGroup group = (PortGroup)candidate;

        if( group.isBasic() && group.getPort().isCpuKind() )
        {
            return false;
        }
        return true;
        }
}
