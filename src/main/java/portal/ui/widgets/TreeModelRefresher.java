/*
 * Syncs the owner's tree model with its publisher on each refresh. Settled data applies its
 * changes into the existing model and uses the configured root visibility. Failed or pending
 * states replace the root with a visible placeholder node. Afterwards it may expand the root,
 * applies pending filters once data is settled, reports the selection again and publishes whether
 * the data is settled.
 */
package portal.ui.widgets;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import unnamed.DisplayFlags;
import unnamed.Refreshable2;

final class TreeModelRefresher
  implements Refreshable2
{
  private DefaultTreeModel model;
  private SelectableTreeWidget owner;

  TreeModelRefresher(SelectableTreeWidget owner, DefaultTreeModel model)
  {
    this.owner = owner;
    this.model = model;
  }

  public final void refresh() {
    if (this.owner.publisher.isSettled()) {
      // Stops any open cell editor before the model changes underneath it.
      this.owner.tree.cancelEditing();
      ((ValueTree)this.owner.publisher.getValue()).getChanges(this.model);
      this.owner.tree.setRootVisible(this.owner.options.isVisible());
    }
    else if (this.owner.publisher.getStatus().isFailed()) {
      this.model.setRoot(new DefaultMutableTreeNode(this.owner.options.getFailedRootObject()));

      this.owner.tree.setRootVisible(true);
    }
    else {
      this.model.setRoot(new DefaultMutableTreeNode(this.owner.options.getPendingRootObject()));

      this.owner.tree.setRootVisible(true);
    }

    // The root is expanded whenever it is hidden, since a collapsed hidden root would show no
    // rows.
    if ((!this.owner.options.isVisible()) || (this.owner.options.isExpanded())) {
      this.owner.tree.expandPath(new TreePath(this.model.getRoot()));
    }
    if (this.owner.publisher.isSettled()) {
      // Pending filters are only applied and cleared once data is settled, so filters set while
      // loading wait for the settled tree.
      this.owner.expandMatching(this.owner.pendingFilter, this.owner.pendingFilters);
      this.owner.setPendingFilter(null);
      this.owner.setPendingSelectFilter(null);
    }

    if ((this.owner.publisher.isSettled()) && (this.owner.pendingSelectFilter != null)) {
      this.owner.applySelectFilter();
    }
    // The selection is reported on every refresh, even when it did not change, because the model's
    // nodes may have been replaced.
    this.owner.onSelectionChanged(this.owner.getUserObjectIfInstance(this.owner.getSelectedNode()));

    this.owner.selectionPublisher.setValue(DisplayFlags.box(this.owner.publisher.isSettled()));
  }
}
