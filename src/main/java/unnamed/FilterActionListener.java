/*
 * Handles the action that shows the selection dialog, filled with names collected from the panel
 * and the table. A chosen row is published inside a publisher transaction by a PublishTask that
 * receives this listener and the row.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import portal.publishers.CombinedTable;
import portal.publishers.RowValues;

final class FilterActionListener
  implements ActionListener
{
  /**
   * Not private, and the PublishTask is given this listener.
   */
  final CombinedTable slider;
  private SnmpUserPanel2 panel;

  FilterActionListener(SnmpUserPanel2 panel, CombinedTable table)
  {
    this.panel = panel;
    this.slider = table;
  }

  public final void actionPerformed(ActionEvent event) {
    // A null result means the new user dialog was cancelled, so nothing is published.
    RowValues c = PasswordDialog.showSelectDialog(MainFrame.getMainFrame(), SnmpUserPanel2.collectNames(this.panel, this.slider));
    if (c != null)
      PublisherTransactionManager.runInTransaction(new PublishTask(this, c));
  }
}
