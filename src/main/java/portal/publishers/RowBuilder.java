package portal.publishers;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects the column values of a new row, one column at a time.
 */
public final class RowBuilder {
    private final Map values = new HashMap();

    public RowBuilder() {
    }

    public final RowBuilder put(Checkable column, Object value) {
        values.put(column, value);
        return this;
    }

    public final RowBuilder setValue(Checkable column, Object value) {
        return put(column, value);
    }

    /**
     * A copy of the values collected so far, keyed by column.
     */
    public final Map getValues() {
        return new HashMap(values);
    }
}
