/*
 * Accepts a row only when its port column holds a circuit-kind ShelfSlot and its type column is
 * not the notAvailable constant, compared by reference.
 */
package portal.config.ethernet.erps;

import portal.publishers.MutableTable;
import portal.publishers.RowFilter;
import unnamed.ShelfSlot;
import syviza.definition.EthernetCePortType;

final class EnabledPortFilter
    implements RowFilter
{
    public final boolean applies(MutableTable tbl)
    {
	boolean isAvailable = false;
        // The port column must hold a non-null ShelfSlot, since its method is called directly.
        if(((ShelfSlot)tbl.getValue2(EthernetPortPublishers.portColumn)).isCircuitKind()) {
            if(tbl.getValue2(EthernetPortPublishers.typeColumn) != EthernetCePortType.notAvailable)
                isAvailable = true;
        }
        return isAvailable;
    }
}
