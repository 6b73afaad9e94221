package unnamed;

import java.util.ArrayList;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Operation whose result is a new list holding the current value of each operand, in order.
 */
final class ListOfValuesOperator implements Operation2 {
    private ValueCell operands[];

    ListOfValuesOperator(ValueCell acomputation[]) {
        operands = acomputation;
    }

    public final Object operate() {
        ArrayList arraylist = new ArrayList();
        ValueCell acomputation[] = operands;
        // With no operands the result is an empty list.
        int i = acomputation.length;
        for (int j = 0; j < i; j++) {
            arraylist.add(acomputation[j].getValue());
        }

        return arraylist;
    }
}
