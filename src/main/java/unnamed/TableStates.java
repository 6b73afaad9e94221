package unnamed;

import portal.publishers.OperationNode;
import portal.publishers.Table;
import portal.publishers.ValueCell;

/**
 * Cells that tell what may be done with a table in its present state.
 */
public final class TableStates {

    private TableStates() {
    }

    /**
     * True when a row may be added to the table: it is loaded and holds no unsent change. While
     * the table loads the cell has no value.
     */
    public static ValueCell canInsert(Table table) {
        return new OperationNode(new TableIdleOperation(table), table);
    }
}
