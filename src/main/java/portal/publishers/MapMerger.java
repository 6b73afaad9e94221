/*
 * Merges the maps held by a list of value cells into one new HashMap, and offers static helpers
 * that wrap table operations into value cells. When the same key appears in more than one map, the
 * value from the later operand wins.
 */
package portal.publishers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MapMerger implements Operation2 {
    private List operands;

    MapMerger(List operands) {
        this.operands = operands;
    }

    public MapMerger() {
    }

    /**
     * Operands are read in list order and each key is put again, so later maps overwrite earlier
     * ones: {a=1,b=2} then {b=3} give {a=1,b=3}. Every operand must hold a Map; any other value
     * fails on the cast.
     */
    public final Object operate() {
        MapMerger mapMerger = this;
        HashMap hashMap = new HashMap();
        Iterator iterator = mapMerger.operands.iterator();
        while (iterator.hasNext()) {
            ValueCell valueCell = (ValueCell) iterator.next();
            Map map = (Map) valueCell.getValue();
            for (Object k : map.keySet()) {
                // The value is fetched from the cell again for each key rather than taken from the
                // map read above.
                hashMap.put(k, ((Map) valueCell.getValue()).get(k));
            }
        }
        Map map = hashMap;
        return map;
    }

    public static ValueCell project(Table table, Checkable column) {
        // The OperationNode also takes the table as its second argument, next to the column
        // projection.
        return new OperationNode(new ColumnValuesOperation2(table, column), table);
    }

    public static ValueCell filterEquals(Table table, Checkable column, Object constant) {
        return new OperationNode(new FirstValueOperation(table, null, column), table);
    }

    public static ValueCell filterNotEquals(Table table, Checkable column, Object constant) {
        return new OperationNode(new LastValueOperation(table, null, column), table);
    }

    public static ValueCell pairedLookup(Table table, Checkable valueColumn, Object fallback, Checkable keyColumn, Object key) {
        // Unlike the other helpers, the lookup is wrapped in a PublisherWrapper instead of an
        // OperationNode.
        return new PublisherWrapper(new LookupOperation(table, key, keyColumn, valueColumn, fallback));
    }
}
