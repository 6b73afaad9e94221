package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Operation2;
import portal.publishers.Table;
import syviza.definition.ObjectDef;

/**
 * Maps each sub-connectable type of a table to the value of one column of its row. Numbers are
 * given as Long; a repeated type keeps the value of its last row, and rows without a type or a
 * value are left out.
 */
final class ConnectionTypeMapOperation implements Operation2 {
    private Table table;
    private ObjectDef typeColumn;
    private ObjectDef valueColumn;

    ConnectionTypeMapOperation(Table table, ObjectDef typeColumn, ObjectDef valueColumn) {
        this.table = table;
        this.typeColumn = typeColumn;
        this.valueColumn = valueColumn;
    }

    public final Object operate() {
        Map map = new HashMap();
        for (int i = 0; i < this.table.size2(); i++) {
            Object type = this.table.getValue(i, this.typeColumn);
            Object value = this.table.getValue(i, this.valueColumn);
            if (type == null || value == null) {
                continue;
            }
            if (value instanceof Decimal) {
                value = Long.valueOf(((Decimal) value).longValue());
            }
            map.put(type, value);
        }
        return map;
    }
}
