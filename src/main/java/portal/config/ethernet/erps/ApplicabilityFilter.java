/*
 * Decides whether a pair of an LSP table row and a set of channels passes. In a multi-scope
 * context any central channel in the set rejects the pair. A row not marked applicable passes only
 * with an empty set or a set holding just PORT_NONE. Otherwise the row's primary slot must be
 * absent from the set, and FilterFactory.anyCompatible must accept the slot against the set.
 */
package portal.config.ethernet.erps;

import java.util.SortedSet;

import portal.publishers.RowValues;

import unnamed.ObjectFilter;
import unnamed.Pair;
import unnamed.ProtectedChannel;
import unnamed.Scope;
import unnamed.ShelfSlot;

final class ApplicabilityFilter implements ObjectFilter
{
    private CeLspTable lspTable;
    private Scope context;
    private FilterFactory owner;
    
    ApplicabilityFilter(final FilterFactory owner, final CeLspTable lspTable, final Scope context) {
        super();
        this.owner = owner;
        this.lspTable = lspTable;
        this.context = context;
    }
    
    @Override
    public final boolean applies(final Object o) {
        final Pair pair = (Pair)o;
        // The primary slot is read before any check, so every row must hold a port channel even
        // when an earlier branch decides the result.
        final ShelfSlot shelfSlot = ((ProtectedChannel)((RowValues)pair._x).getValue2(this.lspTable.port())).getPrimary();
        if (this.context.isMultiScope() && pair._y != null) {
            for (final ProtectedChannel channel : (SortedSet<ProtectedChannel>)pair._y) {
                if (channel.isCentral()) {
                    return false;
                }
            }
        }
        if (!(Boolean)((RowValues)pair._x).getValue2(this.lspTable.applicable())) {
            // For example, an empty set or {PORT_NONE} gives true, while {PORT_NONE, X} gives
            // false.
            return ((SortedSet)pair._y).size() == 0 || (((SortedSet)pair._y).size() == 1 && ((SortedSet)pair._y).contains(ShelfSlot.PORT_NONE));
        }
        return !((SortedSet)pair._y).contains(shelfSlot) && FilterFactory.anyCompatible(this.owner, shelfSlot, (SortedSet)pair._y);
    }
}
