/*
 * Opens the circuit names dialog when an action fires and writes the dialog's result back to the
 * cell editor. The dialog is owned by the window that holds the grid's editor component, and it
 * starts from the editor's current NamedCircuitSet.
 */
package unnamed;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class ChangeBoxAction implements ActionListener {

  private ResultGrid owner;

  private CellButtonEditor editor;

  ChangeBoxAction(final ResultGrid someOwner, final CellButtonEditor anEditor) {

    this.owner = someOwner;

    this.editor = anEditor;

  }

  /**
   * Edit the editor's value in a dialog owned by the host window.
   * @param ev
   */
  public final void actionPerformed(final ActionEvent ev) {

    final Component host = SwingUtilities.getWindowAncestor(this.owner.getEditorComponent());

    final NamedCircuitSet value = CircuitNamesPanel.edit(

     (Frame)host, (NamedCircuitSet)editor.getValue());

    this.editor.setValue(value);

  }

}
