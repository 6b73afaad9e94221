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

    RemoveConstantOperator(ValueCell computation, Object obj) {
        collection = computation;
        element = obj;
    }

    public final Object operate() {
        ArrayList arraylist;
        (arraylist = new ArrayList((Collection) collection.getValue())).remove(element);
        return arraylist;
    }

}
