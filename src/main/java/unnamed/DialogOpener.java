/*
 * On an action, opens the circuit-names editor with the editor's current NamedCircuitSet and
 * writes the returned value back into the cell editor.
 */
package unnamed;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class DialogOpener implements ActionListener
{
    private ResultGrid grid;
    private CellButtonEditor editor;
    
    DialogOpener(final ResultGrid grid, final CellButtonEditor editor) {
        this.grid = grid;
        this.editor = editor;
    }
    
    public final void actionPerformed(final ActionEvent actionEvent) {
        // The window ancestor of the grid's editor component is cast to Frame, so that window must
        // be a Frame.
        this.editor.setValue(CircuitNamesPanel.edit((Frame)SwingUtilities.getWindowAncestor(this.grid.getEditorComponent()), (NamedCircuitSet)this.editor.getValue()));
    }
}
