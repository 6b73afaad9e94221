/*
 * Reads and writes one entry of a map held by a cell, with the key taken from a second cell.
 * operate returns the default when the entry is missing or null; inverse writes a copy of the map
 * with the entry replaced, so the map cell receives a new map object.
 */
package portal.publishers;

import java.util.HashMap;
import java.util.Map;

import unnamed.ColumnKey;
import unnamed.Scope;

/**
 * Provide read/write access to the entry of a map-valued source whose key is given by another source.
 * A missing entry reads as the default value.
 */
public final class MapLookupOperation implements Operation {
    private final ValueCell mapSource;
    private final ValueCell keySource;
    private final Object defaultValue;

    private MapLookupOperation(ValueCell mapSource, ValueCell keySource, Object defaultValue) {
        this.mapSource = mapSource;
        this.keySource = keySource;
        this.defaultValue = defaultValue;
    }

    public final Stateful[] getOperands() {
        return (new Stateful[] { mapSource, keySource });
    }

    public final Object operate() {
        Object value;
        value = ((Map) mapSource.getValue()).get(keySource.getValue());
        if (value == null) {
            value = defaultValue;
        }
        return value;
    }

    public final void inverse(Object o) {
        HashMap copy;
        copy = new HashMap((Map) mapSource.getValue());
        copy.put(keySource.getValue(), o);
        mapSource.setValue(copy);
    }

    public static ValueCell create(Scope scope, Table table, Checkable column, Object key, Object defaultValue) {
        // The lookup key is the instance column of row 0 of the table; the key argument only names
        // the scope registration, together with the column, whose initial map is empty.
        PublishedTableScalar binding = new PublishedTableScalar(table, 0, Table.INSTANCE_COLUMN, false);
        ValueCell mapSource = (ValueCell) scope.register(MapLookupOperation.class, new CompositePublisher2(new HashMap()), new ColumnKey(key, column));
        return new PublisherWrapper(new MapLookupOperation(mapSource, binding, defaultValue));
    }
}
