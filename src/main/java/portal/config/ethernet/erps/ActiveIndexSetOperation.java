/*
 * When operated, builds a filter value on the trunk index column whose accepted values are the
 * 1-based positions of the rows whose trunk type is LACP.
 */
package portal.config.ethernet.erps;

import java.util.HashSet;
import java.util.Set;

import unnamed.Decimal;

final class ActiveIndexSetOperation implements portal.publishers.Operation2
{
    private portal.publishers.Table rows;

    ActiveIndexSetOperation(portal.config.ethernet.erps.GevSettingsPanel gevSettingsPanel, portal.publishers.Table rows)
    {
        this.rows = rows;
    }

    public final Object operate()
    {
        // Collects the 1-based numbers of all LACP rows
        Set set = new HashSet();
        // For example, if rows 0 and 2 are LACP, the set holds Decimal 1 and Decimal 3. An empty
        // table or no LACP rows leaves the set empty, but a filter is still returned.
        for (int i = 0; i < this.rows.size2(); i++)
            if (syviza.definition.TrunkType.lacp.equals((syviza.definition.TrunkType) this.rows.getValue(i, syviza.definition.MibDefinitions.trunkType)))
            {
                Decimal val = new Decimal(i + 1);
                set.add(val);
            }

        unnamed.NetSyncSourceSsmTransmit filter;
        return filter = new unnamed.NetSyncSourceSsmTransmit(syviza.definition.MibDefinitions.trunkIndex, set);
    }
}
