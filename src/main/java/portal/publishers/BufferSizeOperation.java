package portal.publishers;

import unnamed.NumberUtil;
import syviza.definition.ObjectDef;

/**
 * Calculate the expected buffer size from the record size and the number of rows.
 */
final class BufferSizeOperation implements Operation2 {
    private ObjectDef objectDef;
    private Table table;

    BufferSizeOperation(ObjectDef objectDef, Table table) {
        this.objectDef = objectDef;
        this.table = table;
    }

    public final Object operate() {
        // For example, a record size of 16 with 3 rows gives 48. The product is int and is not
        // checked for overflow.
        return NumberUtil.boxInt(objectDef.getSize() * table.size2());
    }
}
