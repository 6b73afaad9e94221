/*
 * Gives a Decimal total for a map from boolean value cells to Integer counts; key cells are read
 * at every operate call.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Sums the values of the entries whose key cell holds true.
 */
final class CountSumOperator implements Operation2 {
    private Map map;

    CountSumOperator(Map map) {
        this.map = map;
    }

    public final Object operate() {
        int sum = 0;
        for (Iterator itr = map.entrySet().iterator(); itr.hasNext();) {
            Map.Entry entry = (Map.Entry) itr.next();
            if (((Boolean) ((ValueCell) entry.getKey()).getValue()).booleanValue()) {
                sum += ((Integer) entry.getValue()).intValue();
            }
        }
        // An empty map, or one with no true keys, gives zero.
        return new Decimal(sum);
    }
}
