package unnamed;

import java.util.HashMap;

/**
 * Maps each row's modulation type to the bandwidth in that row.
 */
final class OptionalBandwidthMap implements portal.publishers.Operation2
{
    private portal.publishers.Table table;
    private portal.publishers.Checkable modulationColumn;
    private portal.publishers.Checkable bandwidthColumn;

    OptionalBandwidthMap(portal.publishers.Table table, portal.publishers.Checkable modulationColumn,
            portal.publishers.Checkable bandwidthColumn)
    {
        this.table = table;
        this.modulationColumn = modulationColumn;
        this.bandwidthColumn = bandwidthColumn;
    }

    public final Object operate()
    {
        HashMap map = new HashMap();
        for (int i = 0; i < this.table.size2(); i++)
        {
            Decimal code = (Decimal) this.table.getValue(i, this.modulationColumn);
            Decimal bandwidth = (Decimal) this.table.getValue(i, this.bandwidthColumn);
            if (code != null && bandwidth != null)
            {
                map.put(syviza.definition.ModulationType.modulationType.lookup(code.intValue()), bandwidth);
            }
        }
        return map;
    }
}
