package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Operation2;
import syviza.definition.Tables.CeConfigTrunkName;

/**
 * Maps each trunk group id, the first part of its row's instance, to the trunk's name.
 */
final class TrunkNameMapOperation implements Operation2
{
    private final CeConfigTrunkName table;

    TrunkNameMapOperation(final CeConfigTrunkName table)
    {
        this.table = table;
    }

    public final Object operate()
    {
        final Map names = new HashMap();
        for (int row = 0; row < this.table.size2(); row++)
        {
            final ObjectIdentifier2 instance = (ObjectIdentifier2) this.table.instance().getValue(row);
            names.put(NumberUtil.boxInt(instance.getInt(0)), this.table.name().getValue(row));
        }
        return names;
    }
}
