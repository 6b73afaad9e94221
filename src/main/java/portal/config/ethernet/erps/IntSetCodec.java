/*
 * Adapts integer indexes into IntegerRange sets for a selection panel. Both conversions return a
 * one-element set whose single element is a sorted TreeSet of ranges. merge keeps the incoming
 * value, and apply passes the value to the binding twice.
 */
package portal.config.ethernet.erps;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JComponent;

import unnamed.IntegerRange;

final class IntSetCodec implements ValueAdapter {
    // Wraps the joined ranges in a single-element set
    public final Set fromIndexSet(Set values) {
        // joinInts combines the indexes into ranges, and the TreeSet keeps those ranges in their
        // natural order.
        TreeSet ranges = new TreeSet(IntegerRange.joinInts(values));
        HashSet result = new HashSet();
        result.add(ranges);
        return result;
    }

    public final Set fromIndex(int value) {
        TreeSet ranges = new TreeSet(Arrays.asList(new IntegerRange[]{new IntegerRange(value)}));
        HashSet result = new HashSet();
        result.add(ranges);
        return result;
    }

    public final Object merge(Object current, Object incoming) {
        return incoming;
    }

    public final void apply(JComponent component, SelectionPanel binding, Object value) {
        binding.setValue(component, value, value);
    }
}
