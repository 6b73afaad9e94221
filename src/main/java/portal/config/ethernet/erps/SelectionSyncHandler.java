/*
 * On refresh, copies the selected name into the owner's name field, doing nothing when the
 * selection is unavailable or equals the table's own name.
 */
package portal.config.ethernet.erps;

import unnamed.Refreshable2;

final class SelectionSyncHandler implements Refreshable2 {
    private ConfigTableWidget owner;

    SelectionSyncHandler(ConfigTableWidget widget) {
        owner = widget;
    }

    public final void refresh() {
        if (!owner.selectionHandler.isAvailable()) {
            return;
        }
        String selected;
        if (!(selected = (String) owner.selectionHandler.value()).equals(owner.tableName)) {
            owner.nameField.setValue(selected);
        }
    }
}
