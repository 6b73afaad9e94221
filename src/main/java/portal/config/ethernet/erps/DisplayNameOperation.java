/*
 * Returns the display string of the first row whose port group is an L1LA group, but only when the
 * enabled cell is true. Otherwise, or when no row qualifies, it returns the fallback string.
 */
package portal.config.ethernet.erps;

import unnamed.PortGroup;

final class DisplayNameOperation implements portal.publishers.Operation2
{
    private portal.publishers.ValueCell enabled;
    private portal.publishers.Table rows;
    private String fallback;

    DisplayNameOperation(portal.publishers.ValueCell enabled, portal.publishers.Table rows, String fallback)
    {
        this.enabled = enabled;
        this.rows = rows;
        this.fallback = fallback;
    }

    public final Object operate()
    {
        // The enabled value is cast to Boolean and unboxed, so it must hold a non-null Boolean.
        if (((Boolean) this.enabled.getValue()).booleanValue())
        {
            for (int i = 0; i < this.rows.size2(); i++)
            {
                PortGroup portGroup = (PortGroup) this.rows.getValue(i, portal.config.ethernet.erps.ErpsUtil.pgFilter);
                if (portGroup.isL1LA())
                    return portGroup.getDisplayString();
            }
        }
        return this.fallback;
    }
}
