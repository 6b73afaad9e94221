package portal.publishers;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a map from one column to another over all rows.
 */
final class MapBuilder implements Operation2 {
    private Table table;
    private BracketedElement keySource;
    private Checkable valueColumn;

    @Override
    public final Object operate() {
        final Map m = new HashMap();
        for (int i = 0; i < this.table.size2(); ++i) {
            // A duplicate key keeps the value from the later row.
            m.put(this.table.getValue(i, this.keySource), this.table.getValue(i, this.valueColumn));
        }
        return m;
    }

    MapBuilder(final Table table, final BracketedElement keyColumn, final Checkable valueColumn) {
        this.table = table;
        this.keySource = keyColumn;
        this.valueColumn = valueColumn;
    }
}
