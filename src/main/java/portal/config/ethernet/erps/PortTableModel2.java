/*
 * Keeps one key column in step with a pair of port and mode columns, through a map from key to
 * (port, mode) Pair and its inverse. refineRows fills the key from each row's port and mode.
 * lookupRows expands each key back into port and mode, using defaults when the key has no mapping.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.ColumnRow;
import portal.publishers.RowProvider;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.TableColumns;
import unnamed.CollectionUtils;
import unnamed.Pair;

final class PortTableModel2 implements RowProvider {

    private final TableColumns columns;
    private final ColumnRow rowKey;
    private final ColumnRow portKey;
    private final ColumnRow modeKey;
    private final Map lookup;
    private final Map resolved;
    /**
     * defaultRowKey and defaultValue receive defaultPort and defaultMode; fallbackKeyA and
     * fallbackKeyB receive anyPort and anyMode.
     */
    private final Object defaultRowKey;
    private final Object fallbackKeyA;
    private final Object defaultValue;
    private final Object fallbackKeyB;

    public static RowProvider create(TableColumns tableColumns, ColumnRow rowKey, ColumnRow portKey,
                                    ColumnRow modeKey, Map lookup, Object defaultPort, Object anyPort, Object defaultMode, Object anyMode) {

        // The constructor takes rowKey after portKey and modeKey, so create reorders them.
        return new PortTableModel2(tableColumns, portKey, modeKey, rowKey, lookup, defaultPort, anyPort, defaultMode, anyMode);
    }

    private PortTableModel2(TableColumns columns, ColumnRow portKey, ColumnRow modeKey,
                            ColumnRow rowKey, Map lookup, Object defaultPort, Object anyPort, Object defaultMode, Object anyMode) {

        this.columns = columns;
        this.portKey = portKey;
        this.modeKey = modeKey;
        this.rowKey = rowKey;
        this.lookup = lookup;
        resolved = CollectionUtils.invertMap(this.lookup);
        defaultRowKey = defaultPort;
        fallbackKeyA = anyPort;
        defaultValue = defaultMode;
        fallbackKeyB = anyMode;
    }

    @Override
    public Subscribable[] getSources() {
        return new Subscribable[]{columns};
    }

    @Override
    public Integer getLimit() {
        return null;
    }

    @Override
    public List refineRows(List data, Object key) {

        // Reuses the caller's list: data needs at least as many RowValues as columns has rows,
        // each reloaded in place.
        List resultMatrix = data;
        for (int i = 0; i < columns.rowCount(); ++i) {
            RowValues item = (RowValues) resultMatrix.get(i);
            item.loadRow(columns, i);
            Object firstValue = item.getValue(portKey);
            Object secondValue = item.getValue(modeKey);
            Object counterValue;
            // Tries the exact pair, then the port with anyMode, then anyPort with the mode. With
            // only (anyPort, m) mapped to K, a row with port p and mode m gets K.
            if ((counterValue = resolved.get(Pair.create(firstValue, secondValue))) != null
                    || (counterValue = resolved.get(Pair.create(firstValue, fallbackKeyB))) != null
                    || (counterValue = resolved.get(Pair.create(fallbackKeyA, secondValue))) != null) {

                // When nothing matches, the existing key is left unchanged.
                columns.setValue(i, rowKey, counterValue);
            }
        }
        // Returns null; the result is the key written into columns.
        return null;
    }

    @Override
    public List lookupRows(Object key) {

        List result = new ArrayList();
        List rows = RowValues.rowsOf(columns);
        for (Iterator iterator = rows.iterator(); iterator.hasNext(); ) {
            RowValues values = (RowValues)iterator.next();
            Object rowValue = values.getValue(rowKey);
            Pair pair;
            // A key absent from lookup gives the default port and mode.
            if ((pair = (Pair) lookup.get(rowValue)) == null) {
                result.add(values.withValue(portKey, defaultRowKey).withValue(modeKey, defaultValue));
            }
            else {
                result.add(values.withValue(portKey, pair._x).withValue(modeKey, pair._y));
            }
        }
        return result;
    }
}
