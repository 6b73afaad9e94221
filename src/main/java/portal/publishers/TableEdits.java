package portal.publishers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Edits that remove rows from a table whose rows can be added and removed.
 */
public final class TableEdits {
    private TableEdits() {
    }

    /**
     * Removes the rows at the given indexes; the highest index goes first, so the lower indexes
     * stay valid while removing.
     */
    public static void removeRows(ChoosableTable table, List indexes) {
        List sorted = new ArrayList(indexes);
        Collections.sort(sorted);
        for (int i = sorted.size() - 1; i >= 0; i--) {
            table.removeRow(((Integer) sorted.get(i)).intValue());
        }
    }

    /**
     * Removes the rows from the given count on, leaving the table that many rows long.
     */
    public static void truncate(ChoosableTable table, int count) {
        for (int i = table.size2() - 1; i >= count; i--) {
            table.removeRow(i);
        }
    }
}
