/*
 * Rebuilds a HashMap from the table's key and value columns on each call, one entry per row; when
 * rows repeat a key, the later row's value wins.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Operation2;
import portal.publishers.Table;
import syviza.definition.MibDefinitions;

final class PairMapOperator implements Operation2 {
    private Table table;

    PairMapOperator(Table table) {
        this.table = table;
    }

    public final Object operate() {
        final Map map = new HashMap();
        for (int i = 0; i < table.size2(); i++) {
            map.put(
                table.getValue(i, MibDefinitions.mapKey),
                table.getValue(i, MibDefinitions.mapValue));
        }
        return map;

    }
}
