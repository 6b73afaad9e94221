package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.OperationNode;
import portal.publishers.ValueCell;

/**
 * List cells built from other cells: a list of cell values, two lists joined, a list without
 * repeats, and a mode cell that keeps a selection in step.
 */
public final class ValueOps {

    private ValueOps() {
    }

    /**
     * The values of the cells, in order, as a list.
     */
    public static ValueCell listOf(ValueCell[] cells) {
        return new OperationNode(new CellValuesOperation(cells), cells);
    }

    /**
     * The elements of the first list followed by those of the second; repeats are kept.
     */
    public static ValueCell concat(ValueCell first, ValueCell second) {
        List sources = new ArrayList();
        sources.add(first);
        sources.add(second);
        return PublisherOps.combineList(sources);
    }

    /**
     * The list without repeats, each element where it first appears.
     */
    public static ValueCell distinct(ValueCell list) {
        return new OperationNode(new UniqueListPublisher(list), list);
    }

    /**
     * Reads as the mode; writing a mode selects the fallback when it is the matched mode, or the
     * first real choice when the fallback is still selected.
     */
    public static ValueCell selectIfMatch(ValueCell mode, Object match, ValueCell choices, ValueCell selection, Object fallback) {
        MatchSelectOperation operation = new MatchSelectOperation(mode, match, choices, selection, fallback);
        return new OperationNode(operation, operation, mode, choices, selection);
    }
}
