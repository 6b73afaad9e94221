package unnamed;

import java.util.Set;

/**
 * Converts a cell that holds a list of VLAN IDs and ranges ("1-10,20,30-40") between its value
 * and the text typed in the table. A cell whose value is a set of ranges is read into ranges
 * again; otherwise the text, without spaces, is the value.
 */
public final class RangeInputFilter implements ValueFormatter {

    public RangeInputFilter() {
    }

    public final Object parseValue(Object previous, String text) {
        String list = text == null ? "" : text.replaceAll(" ", "");
        if (previous instanceof Set) {
            return IntegerRange.createRanges(list, 0);
        }
        return list;
    }

    public final String formatValue(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Set) {
            return IntegerRange.listToString((Set) value, 0);
        }
        return value.toString();
    }
}
