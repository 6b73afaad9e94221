/*
 * Builds the names offered for the current key: first the keys of the row-handler map stored under
 * that key, in the map's sort order, then every entry of the table model's default binding.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.SortedMap;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class CollectedKeysOperation implements Operation2 {
    private ValueCell keySource;
    private ConfigTableWidget owner;

    CollectedKeysOperation(ConfigTableWidget widget, ValueCell keys) {
        owner = widget;
        keySource = keys;
    }

    public final Object operate() {
        List list;
        SortedMap copy = (SortedMap) owner.rowHandlers.get(keySource.value());
        // With no map for the key only the default entries remain; names found in both parts
        // appear twice.
        if (copy == null) {
            list = new ArrayList();
        } else {
            list = new ArrayList(copy.keySet());
        }
        list.addAll((Collection) owner.tableModel.getDefaultBinding().value());
        return list;
    }
}
