package unnamed;

import portal.publishers.ColumnKey;
import portal.publishers.RowValues;

public final class ValueReader implements Converter {

    /**
     * Wraps the first integer of the row's VALUE key in a CountValue.
     */
    public final Object convert(RowValues rowValues) {
        Key3 name = (Key3)rowValues.getValue2(ColumnKey.VALUE);
        return new CountValue(name.getInt(0));
    }
}
