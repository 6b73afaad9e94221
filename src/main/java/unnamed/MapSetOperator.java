/*
 * Operator over two cells: a sorted map keyed by ContextId and a set of keys. operate reads the
 * map value for one key in the set. inverse writes one value to every listed key already present
 * in the map and stores a new map. getResult reports a mismatch when listed keys map to differing
 * values.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import portal.publishers.CheckedOperator;
import portal.publishers.MessageProvider;
import portal.publishers.MessageValue;
import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

/**
 * operator that reads and writes the map values for a set of keys.
 */
final class MapSetOperator implements CheckedOperator, Operation {

    private ValueCell map;
    private ValueCell keys;

    /**
     * constructs a new operator for the specified operands
     */
    MapSetOperator(ValueCell map, ValueCell set) {
        this.map = map;
        this.keys = set;
    }
    
    /** {@inheritDoc} */
    public Stateful[] getOperands() {
        return new Stateful[]{map, keys};
    }

    /** {@inheritDoc} */
    public void inverse(Object value) {
        // Copying into a new TreeMap leaves the current map value untouched until setValue; keys
        // absent from the map are skipped, not added.
        SortedMap result = new TreeMap((SortedMap ) map.getValue());
        Set s = (Set)keys.getValue();
        for (Iterator i=s.iterator(); i.hasNext(); ) {
            ContextId context = (ContextId)i.next();
            if (result.containsKey(context)) {
                result.put(context, value);
            }
        }
        map.setValue(result);
    }

    /** {@inheritDoc} */
    public Object operate() {
        SortedMap tuples = (SortedMap)map.getValue();

        Set s = (Set)keys.getValue();
        // An empty set returns null; otherwise the first key in the set's iteration order decides
        // the result.
        if (s.size() == 0) {
            return null;
        } else {
            return tuples.get(s.iterator().next());
        }
    }

    /**
     * returns a mismatch message if the values of the keys differ, else null.
     */
    public MessageProvider getResult() {
        final Set s = (Set)keys.getValue();
        // Zero or one key cannot disagree. For keys a, b, c with values 5, 5, 7, a's 5 is compared
        // with b and then c, and the mismatch is returned at c; a missing key compares as null.
        if (s.size() <= 1) {
            return null;
        } else {
            Iterator i = s.iterator();
            Object value = ((SortedMap )map.getValue()).get(i.next());
            do {
                if (!Checks.equalsNullSafe(value, ((SortedMap )map.getValue()).get(i.next()))) {
                    return new MessageValue(Strings.MISMATCH.format(new String[0]));
                }
            } while (i.hasNext());
            return null;
        }
    }
}
