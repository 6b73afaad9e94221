/*
 * Returns the slot templates of the source cell's ComponentVariant as the fixed-size List that
 * Arrays.asList backs with the returned array.
 */
package unnamed;

import java.util.Arrays;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class ItemListOperator2 implements Operation2
{
    private ValueCell source;
    
    ItemListOperator2(final ValueCell source) {
        this.source = source;
    }
    
    @Override
    public final Object operate() {
        return Arrays.asList(ShelfSlot.slotTemplates((ComponentVariant)this.source.getValue()));
    }
}
