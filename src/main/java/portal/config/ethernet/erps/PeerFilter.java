/*
 * Filters pairs of an LSP table row and a column. For a protection-port row only the port column
 * passes. For other rows every column passes except the remote-peer and shutdown-mode columns,
 * which pass only when the row's local-peer set lacks PORT_NONE.
 */
package portal.config.ethernet.erps;

import java.util.SortedSet;

import portal.publishers.Checkable;
import portal.publishers.MutableTable;

import unnamed.ObjectFilter;
import unnamed.Pair;
import unnamed.ShelfSlot;

final class PeerFilter implements ObjectFilter
{
    private CeLspTable lspTable;
    
    PeerFilter(final FilterFactory owner, final CeLspTable lspTable) {
        super();
        this.lspTable = lspTable;
    }
    
    @Override
    public final boolean applies(final Object o) {
        final Pair pair = (Pair)o;
        if ((Boolean)((MutableTable)pair._x).getValue2(this.lspTable.isProtectionPort())) {
            return this.lspTable.port().equals(pair._y);
        }
        return (!((Checkable)pair._y).equals(this.lspTable.remotePeer()) && !((Checkable)pair._y).equals(this.lspTable.shutdownMode())) || !((SortedSet)((MutableTable)pair._x).getValue2(this.lspTable.localPeer())).contains(ShelfSlot.PORT_NONE);
    }
}
