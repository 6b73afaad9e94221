/*
 * Computes a boolean flag from the owning ConfigTableWidget: true only when the selected name is
 * not the table's own name and is not already a key in the row-handler map stored under the
 * current key.
 */
package portal.config.ethernet.erps;

import java.util.Map;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.DisplayFlags;

final class ApplicabilityOperation implements Operation2 {
    private ValueCell keySource;
    private ConfigTableWidget owner;

    ApplicabilityOperation(ConfigTableWidget widget, ValueCell keys) {
        owner = widget;
        keySource = keys;
    }

    public final Object operate() {
        boolean z;
        if (!owner.tableName.equals(owner.selectionHandler.value())) {
            Map map = (Map) owner.rowHandlers.get(keySource.value());
            // A key with no map at all counts as having no saved name, so the flag is true.
            if (map != null) {
                if (map.containsKey(owner.selectionHandler.value())) {
                    z = false;
                } else {
                    z = true;
                }
            } else {
                z = true;
            }
        } else {
            z = false;
        }
        return DisplayFlags.box(z);
    }
}
