/*
 * Maps each row's named port value to a trunk type, taken from the source list at the position
 * given by that row's 1-based trunk index.
 */
package portal.config.ethernet.erps;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Decimal;

final class IndexedConfigMap implements portal.publishers.Operation2
{
    private portal.publishers.Table table;
    private portal.publishers.ValueCell source;

    IndexedConfigMap(portal.publishers.Table table, portal.publishers.ValueCell source)
    {
        this.table = table;
        this.source = source;
    }

    public final Object operate()
    {
        Map map = new HashMap();
        for (int i = 0; i < this.table.size2(); i++)
        {
            Decimal number = (Decimal) this.table.getValue(i, syviza.definition.MibDefinitions.trunkIndex);
            // Trunk index 1 reads list element 0. An index of 0 or below, or past the end of the
            // list, yields null and the row is skipped, and so does a null list entry.
            int index = number.intValue() - 1;
            syviza.definition.TrunkType value = (index >= 0 && index < ((List) this.source.getValue()).size()) ? (syviza.definition.TrunkType) ((List) this.source.getValue()).get(index) : null;
            if (value != null)
            {
                Object portName = this.table.getValue(i, portal.config.ethernet.erps.EthernetPortPublishers.namedPortColumn);
                // If rows share a port name, the later row overwrites the earlier one in the map.
                map.put(portName, value);
            }
        }
        return map;
    }
}
