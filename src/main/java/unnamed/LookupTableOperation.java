package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import portal.publishers.Checkable;
import portal.publishers.Operation2;
import portal.publishers.Table;

/**
 * Builds the key index of a LookupTable from its table's rows.
 */
final class LookupTableOperation implements Operation2 {
    private final Table table;
    private final Checkable[] keyColumns;

    LookupTableOperation(Table table, Checkable[] keyColumns) {
        this.table = table;
        this.keyColumns = keyColumns;
    }

    public final Object operate() {
        Map entries = new LinkedHashMap();
        Checkable[] columns = this.table.getColumns();
        for (int row = 0; row < this.table.size2(); row++) {
            List key = new ArrayList();
            for (int k = 0; k < this.keyColumns.length; k++) {
                key.add(this.table.getValue(row, this.keyColumns[k]));
            }
            if (entries.containsKey(key)) {
                continue;
            }
            Map cells = new HashMap();
            for (int c = 0; c < columns.length; c++) {
                cells.put(columns[c], this.table.getValue(row, columns[c]));
            }
            entries.put(key, cells);
        }
        return entries;
    }
}
