/*
 * Builds a two-level map from the slot templates of the source cell's ComponentVariant: the outer
 * key is each slot's layout, the inner key its boxed count, and the value the slot itself.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class ItemIndexOperator implements Operation2
{
    private ValueCell source;
    
    ItemIndexOperator(final ValueCell source) {
        this.source = source;
    }
    
    @Override
    public final Object operate() {
        final HashMap hashMap = new HashMap();
        // The cast requires putIfAbsent to return the layout's inner map, existing or new; a later
        // slot with the same layout and count replaces the earlier one.
        for (final ShelfSlot shelfSlot : ShelfSlot.slotTemplates((ComponentVariant)this.source.getValue())) {
            ((Map)CollectionUtils.putIfAbsent(hashMap, shelfSlot.getLayout(), new HashMap())).put(NumberUtil.boxInt(shelfSlot.getCount()), shelfSlot);
        }
        return hashMap;
    }
}
