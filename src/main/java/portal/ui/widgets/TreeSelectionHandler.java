/*
 * Turns tree selection events into owner.onSelectionChanged, passing the new lead node's user
 * object through getUserObjectIfInstance.
 */
package portal.ui.widgets;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

final class TreeSelectionHandler
  implements TreeSelectionListener
{
  private SelectableTreeWidget owner;

  TreeSelectionHandler(SelectableTreeWidget owner)
  {
    this.owner = owner;
  }

  public final void valueChanged(TreeSelectionEvent event) {
    TreePath path = event.getNewLeadSelectionPath();
    // When the selection is removed there is no lead path, and null is passed on.
    Object node = path == null ? null : path.getLastPathComponent();
    Object selection = node == null ? null : this.owner.getUserObjectIfInstance(node);

    this.owner.onSelectionChanged(selection);
  }
}
