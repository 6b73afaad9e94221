package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Operation whose result is a copy of a collection with one fixed element taken out.
 */
final class RemoveConstantOperator implements Operation2 {
    private ValueCell collection;
    private Object element;

    RemoveConstantOperator(ValueCell collectionCell, Object obj) {
        collection = collectionCell;
        element = obj;
    }

    public final Object operate() {
        ArrayList copy;
        (copy = new ArrayList((Collection) collection.getValue())).remove(element);
        return copy;
    }

}
