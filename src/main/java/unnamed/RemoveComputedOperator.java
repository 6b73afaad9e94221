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

    RemoveComputedOperator(ValueCell computation, ValueCell computation1) {
        collection = computation;
        element = computation1;
    }

    public final Object operate() {
        ArrayList arraylist;
        (arraylist = new ArrayList((Collection) collection.getValue())).remove(element.getValue());
        return arraylist;
    }

}
