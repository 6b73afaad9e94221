/*
 * Named holder of a duplicate-free listener list and an index-addressed list of string values.
 * Both getters return the live lists, so callers can change them directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ValueHolder2 {
    private final String name;
    private final List listeners = new ArrayList();
    private final List values = new ArrayList();

    public ValueHolder2(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void addListener(final wmt.common.components.ChartStyle listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }


    public List getListeners() {
        return listeners;
    }

    public List getValues() {
        return values;
    }


    public void setValue(final int index, final String value) {
        // Pads with nulls until the index exists; setting index 3 on an empty list first adds four
        // nulls.
        while (values.size() <= index) {
            values.add(null);
        }
        // Giving a different value to a slot that is already set trips an assertion when
        // assertions are enabled; otherwise the new value replaces the old one.
        if (values.get(index) != null && !values.get(index).equals(value)) {
            assert false;
        }
        values.set(index, value);
    }
}
