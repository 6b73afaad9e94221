/*
 * Finishes a cell edit by asking for a time in seconds through a TimeChooserDialog, then applies
 * the value to the cell later on the event thread.
 */
package unnamed;

import javax.swing.SwingUtilities;

import wmt.common.gui.views.TimeChooserDialog;

  class EditFinisher implements Callback
  {
    final CellButtonEditor editor;

    EditFinisher(CellButtonEditor host)
    {
      super();

      editor = host;
    }

    public final void accept(TableCell cell)
    {
      // This local shadows the editor field; the field is reached as this.editor below.
      TimeChooserDialog editor = new
          TimeChooserDialog(false, false);

      try {
        int seconds = editor.showAndGetSeconds();
        final Decimal newValue = new Decimal(seconds);
        editor.dispose();

        // The cell update is queued with invokeLater rather than done here.
        SwingUtilities.invokeLater(new CellValueUpdater(this, cell, newValue));
      }
      catch (wmt.common.gui.views.ValidationException
             ve) {
        // On a validation error the dialog is closed and the host's cell edit is cancelled.
        editor.dispose();
        this.editor.createEditor().cancelCellEditing();
      }
    }
  }
