/*
 * Returns the port of the first port key row marked as protected, or ShelfSlot.PORT_NONE when no
 * row is.
 */
package portal.config.ethernet.erps;

import portal.publishers.Operation2;

import unnamed.ShelfSlot;

final class ProtectedPortFinder implements Operation2 {

    private CePortAndChannelTable.PortKeyTable portKeyTable;

    ProtectedPortFinder(final CePortAndChannelTable.PortKeyTable portKeyTable) {
        this.portKeyTable = portKeyTable;
    }

    public final Object operate() {
        for (int i = 0; i < portKeyTable.size2(); i++) {
            // The protected flag is unboxed, so a null cell throws NullPointerException.
            if (((Boolean) portKeyTable.isProtectedPort().get(i)).booleanValue()) {
                return (ShelfSlot) portKeyTable.port().get(i);
            }
        }
        return ShelfSlot.PORT_NONE;
    }
}
