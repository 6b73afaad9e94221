/*
 * Finds the ConnectionInfo that matches the selection controller's current ConnectableKey and
 * writes it into the owner panel's sourceCell. The item store is searched first, and the main
 * circuit list is consulted only when the store has no match. Both searches pass the whole item
 * store to the key as context.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import portal.publishers.IndexedStore;

final class ConnectableSelector implements Refreshable
{

    public final void refresh()
    {
        ConnectableKey connectable = (ConnectableKey)source.getSelected();
        // Nothing is done without a selection, a ready item store and an available sourceCell.
        if(connectable == null || !owner.itemStore.isReady() || !owner.sourceCell.isAvailable())
            return;
        IndexedStore addressCells = owner.itemStore;
        ConnectableKey connectionKey = connectable;
        ConnectableSelector connectableSelector = this;
        boolean found = false;
        // Stops at the first store entry that the key applies to.
        for(int c1 = 0; c1 < addressCells.size2(); c1++)
        {
            ConnectionInfo c2 = (ConnectionInfo)addressCells.getAt(c1);
            if(!connectionKey.applies(c2.getConnectable(), PublisherOps.toList(addressCells)))
                continue;
            connectableSelector.owner.sourceCell.setValue(c2);
            found = true;
            break;
        }

        if(!found)
        {
            // Unlike the store search, this loop does not break, so when several main circuits
            // match, sourceCell ends up holding the last one.
            for(Iterator iterator = ((List)owner.mainCircuits.getValue()).iterator(); iterator.hasNext();)
            {
                ConnectionInfo c3 = (ConnectionInfo)iterator.next();
                if(connectable.applies(c3.getConnectable(), PublisherOps.toList(owner.itemStore)))
                    owner.sourceCell.setValue(c3);
            }

        }
    }

    private SelectionController source;
    private AlarmCircuitPanel owner;

    ConnectableSelector(AlarmCircuitPanel _owner, SelectionController _source)
    {
        owner = _owner;
        source = _source;
    }
}
