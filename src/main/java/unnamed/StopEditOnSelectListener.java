/*
 * On each change event, ends cell editing in the owning editor when its radio button is selected.
 * A deselection leaves editing running.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class StopEditOnSelectListener implements ChangeListener {
    private RadioCellEditor editor;

    StopEditOnSelectListener(RadioCellEditor editor) {
        this.editor = editor;
    }
    public final void stateChanged(ChangeEvent changeEvent) {
        if (editor.radioButton.isSelected()) {
            editor.stopCellEditing();
        }
    }
}
