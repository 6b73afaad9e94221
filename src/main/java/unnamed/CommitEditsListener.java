/*
 * On any action, hands the owner's owner column to every registered callback if that column is
 * set, then stops the owner's cell editing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

final class CommitEditsListener implements ActionListener {
  private SnmpServerVerEnabled owner;

  CommitEditsListener(SnmpServerVerEnabled owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    if (owner.owner.column != null) {
      for (Callback callback : (List<Callback>) owner.owner.callbacks) {
        //noinspection unchecked
        callback.accept(owner.owner.column);
      }
    }
    // Runs whether or not the column was null, so editing ends in both cases.
    owner.stopCellEditing();
  }
}
