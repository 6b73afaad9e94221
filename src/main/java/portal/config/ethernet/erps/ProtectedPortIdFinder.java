/*
 * Yields, as a boxed int, the getCount() value of the port in the first port key row marked as
 * protected, and -1 when no row is marked.
 */
package portal.config.ethernet.erps;

import portal.publishers.Operation2;

import unnamed.NumberUtil;
import unnamed.ShelfSlot;

final class ProtectedPortIdFinder implements Operation2 {

    private CePortAndChannelTable.PortKeyTable portKeyTable;

    ProtectedPortIdFinder(final CePortAndChannelTable.PortKeyTable portKeyTable) {
        this.portKeyTable = portKeyTable;
    }

    public final Object operate() {
        for (int i = 0; i < portKeyTable.size2(); i++) {
            // The flag cell is unboxed, so a null there throws NullPointerException.
            if (((Boolean) portKeyTable.isProtectedPort().get(i)).booleanValue()) {
                return NumberUtil.boxInt(((ShelfSlot) portKeyTable.port().get(i)).getCount());
            }
        }
        return NumberUtil.boxInt(-1);
    }
}
