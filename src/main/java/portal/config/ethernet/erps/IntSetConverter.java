/*
 * Value adapter for sets of integer ranges. fromIndexSet joins a set of integers into sorted
 * ranges, and fromIndex wraps one index as a single-value range. merge keeps the update and drops
 * the current value, and apply passes the value to the panel in both value positions.
 */
package portal.config.ethernet.erps;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JComponent;

import unnamed.IntegerRange;

class IntSetConverter implements ValueAdapter {

    public final Set fromIndexSet(Set set) {
        return new TreeSet(IntegerRange.joinInts(set));
    }

    public final Set fromIndex(int i) {
        return new TreeSet(Arrays.asList(new IntegerRange[] {
                new IntegerRange(i)
                                   }));
    }

    public Object merge(Object current, Object update) {
        return update;
    }

    public void apply(JComponent component, SelectionPanel panel, Object obj) {
        panel.setValue(component, obj, obj);
    }

    private IntSetConverter(byte byte0) {
    }

    IntSetConverter() {
        this((byte) 0);
    }
}
