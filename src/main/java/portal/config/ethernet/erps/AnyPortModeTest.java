/*
 * Reports as a boxed flag whether any row of the port key table has the L1LA use in its mode
 * column; an empty table gives false.
 */
package portal.config.ethernet.erps;

import portal.publishers.Operation2;
import portal.publishers.Table;

import unnamed.DisplayFlags;

import syviza.definition.EthernetPortUse;

final class AnyPortModeTest implements Operation2 {

    private Table rowSource;
    private CePortAndChannelTable.PortKeyTable portKeyTable;

    AnyPortModeTest(final Table rowSource, final CePortAndChannelTable.PortKeyTable portKeyTable) {
        this.rowSource = rowSource;
        this.portKeyTable = portKeyTable;
    }

    public final Object operate() {
        for (int i = 0; i < rowSource.size2(); i++) {
            // The constant is the receiver of equals, so a null mode cell is simply no match, and
            // the loop stops at the first hit.
            if (EthernetPortUse.L1LA.equals(rowSource.getValue(i, portKeyTable.mode()))) {
                return DisplayFlags.box(true);
            }
        }
        return DisplayFlags.box(false);
    }
}
