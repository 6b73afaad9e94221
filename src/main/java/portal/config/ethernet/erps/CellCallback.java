/*
 * Records a clicked table cell, with its row and column, on the shared PopupCellEditor, and opens
 * the popup only when there is none yet or it is hidden.
 */
package portal.config.ethernet.erps;

import unnamed.Callback;
import unnamed.TableCell;

final class CellCallback implements Callback {

    CellCallback(final PopupCellEditor editor) {
        this.editor = editor;
    }

    public final void accept(final TableCell callback) {
        this.editor.callback = callback;
        this.editor.column = callback.getColumn();
        this.editor.row = callback.getRow();
        if (this.editor.popup == null || !this.editor.popup.isVisible()) {
            PopupCellEditor.showPopup(this.editor);
        }
    }

    private PopupCellEditor editor;
}
