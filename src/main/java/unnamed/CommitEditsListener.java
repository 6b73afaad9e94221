package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

final class CommitEditsListener implements ActionListener {
  private EditHost owner;

  CommitEditsListener(EditHost owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    // Callbacks run only when there is a value; editing stops in every case.
    if (owner.context.value != null) {
      for (Callback callback : (List<Callback>) owner.context.callbacks) {
        //noinspection unchecked
        callback.accept(owner.context.value);
      }
    }
    // Runs after the callbacks, so they see the value before the editor closes.
    owner.context.cellEditor.stopCellEditing();
  }
}
