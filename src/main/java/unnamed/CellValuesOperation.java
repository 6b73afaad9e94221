package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * The values of its cells, in order, as one list.
 */
final class CellValuesOperation implements Operation2 {
    private final ValueCell[] cells;

    CellValuesOperation(ValueCell[] cells) {
        this.cells = cells;
    }

    public final Object operate() {
        List values = new ArrayList();
        for (int i = 0; i < cells.length; i++) {
            values.add(cells[i].getValue());
        }
        return values;
    }
}
