/*
 * Collects the 1-based positions of items whose trunk type equals the given type, and returns them
 * as Decimals wrapped with the checkable in a NetSyncSourceSsmTransmit.
 */
package portal.config.ethernet.gev3;

import java.util.ArrayList;

import portal.publishers.Checkable;
import portal.publishers.IndexedStore;
import portal.publishers.Operation2;
import unnamed.Decimal;
import unnamed.NetSyncSourceSsmTransmit;
import syviza.definition.TrunkType;

public final class TrunkIndexOperation implements Operation2
{
    /**
     * The three fields are set only by the constructor.
     */
    private IndexedStore items;
    private TrunkType type;
    private Checkable checkable;
    
    public TrunkIndexOperation(final IndexedStore items, final TrunkType type, final Checkable checkable) {
        this.items = items;
        this.type = type;
        this.checkable = checkable;
    }
    
    public final Object operate() {
        final ArrayList<Decimal> list = new ArrayList<Decimal>();
        // Example: items [A, B, A] with type A yields positions 1 and 3; if nothing matches, the
        // list is empty.
        for (int i = 0; i < this.items.size2(); ++i) {
            if (!((TrunkType)this.items.getAt(i)).equals(this.type)) {
                continue;
            }
            // indexes are 1-based
            list.add(new Decimal(i + 1));
        }
        return new NetSyncSourceSsmTransmit(this.checkable, list);
    }
}
