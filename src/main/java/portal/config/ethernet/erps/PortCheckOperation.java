/*
 * Reports, as a DisplayFlags-boxed boolean, whether any row of the port table has port use
 * CASCADE.
 */
package portal.config.ethernet.erps;

import portal.publishers.Operation2;
import unnamed.DisplayFlags;
import syviza.definition.ColumnIds;
import syviza.definition.EthernetPortUse;

final class PortCheckOperation
    implements Operation2
{

    private portal.publishers.Table portTable;

     PortCheckOperation(portal.publishers.Table table)
    {
        portTable = table;
    }

    public final Object operate()
    {
        // Scans rows in order and stops at the first CASCADE, compared by reference; an empty
        // table yields false.
        for(int i = 0; i < portTable.size2(); i++)
            if(portTable.getValue(i, ColumnIds.portUse) == EthernetPortUse.CASCADE)
                return DisplayFlags.box(true);

        return DisplayFlags.box(false);
    }
}
