/*
 * Produces a new list holding the source cell's collection with the owner's own item appended;
 * building a new ArrayList leaves the source collection unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class ItemListOperation implements Operation2 {

    private ValueCell source;
    
    private TimerView owner;

    public final Object operate() {
        ArrayList items = new ArrayList((Collection)source.getValue());
        items.add(owner.owner);
        return items;
    }

    ItemListOperation(TimerView dialogPanel, ValueCell valueCell) {
        owner = dialogPanel;
        source = valueCell;
    }
}
