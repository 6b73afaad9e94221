package unnamed;

import java.util.ArrayList;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Operation whose result is a new list holding the current value of each operand, in order.
 */
final class ListOfValuesOperator implements Operation2 {
    private ValueCell operands[];

    ListOfValuesOperator(ValueCell cells[]) {
        operands = cells;
    }

    public final Object operate() {
        ArrayList values = new ArrayList();
        ValueCell cells[] = operands;
        // With no operands the result is an empty list.
        int i = cells.length;
        for (int j = 0; j < i; j++) {
            values.add(cells[j].getValue());
        }

        return values;
    }
}
