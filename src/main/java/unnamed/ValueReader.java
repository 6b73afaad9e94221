/*
 * Converter that reads the identifier in the INSTANCE column and returns its first integer
 * component as a Decimal.
 */
package unnamed;

import portal.publishers.ColumnKey;
import portal.publishers.RowValues;

public final class ValueReader implements Converter {

    public final Object convert(RowValues rowValues) {
        ObjectIdentifier2 name = (ObjectIdentifier2)rowValues.getValue2(ColumnKey.INSTANCE);
        return new Decimal(name.getInt(0));
    }
}
