/*
 * Accepts a row only when its port cell holds a physical port and its type cell is not
 * notAvailable; the && short-circuits, so the type of a non-physical port is never read.
 */
package portal.config.ethernet.erps;

import portal.publishers.MutableTable;
import portal.publishers.RowFilter;

import unnamed.ShelfSlot;

import syviza.definition.EthernetCePortType;

final class ActiveEntryFilter implements RowFilter {

    public final boolean applies(final MutableTable row) {
        if (((ShelfSlot) row.getValue2(EthernetPortPublishers.portColumn)).isPhysicalPort()
                && row.getValue2(EthernetPortPublishers.typeColumn) != EthernetCePortType.notAvailable) {
            return true;
        }
        return false;
    }
}
