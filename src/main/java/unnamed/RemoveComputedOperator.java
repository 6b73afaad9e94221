package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Operation whose result is a copy of a collection with one element, itself a computed value,
 * taken out.
 */
final class RemoveComputedOperator implements Operation2 {
    private ValueCell collection;
    private ValueCell element;

    RemoveComputedOperator(ValueCell collectionCell, ValueCell elementCell) {
        collection = collectionCell;
        element = elementCell;
    }

    public final Object operate() {
        ArrayList copy;
        (copy = new ArrayList((Collection) collection.getValue())).remove(element.getValue());
        return copy;
    }

}
