/*
 * Stores the cell a change came from, with its row and column, on the popup editor, then refreshes
 * the popup unless it is already showing.
 */
package portal.config.ethernet.erps;

import unnamed.Callback;
import unnamed.TableCell;

final class DataChangeListener implements Callback {
    private PortGroupPopupEditor owner;

    DataChangeListener(PortGroupPopupEditor editor) {
        owner = editor;
    }

    public final void accept(TableCell cell) {
        owner.focusHelper = cell;
        owner.row = cell.getRow();
        owner.column = cell.getColumn();
        // A popup that was never created counts as not showing.
        if (owner.popupMenu == null || !owner.popupMenu.isVisible()) {
            PortGroupPopupEditor.refreshPopup(owner);
        }
    }
}
