/*
 * Rebuilds the owning panel's port contexts when the selected component variant changes. A refresh
 * acts only once the owner's selection is ready and the role value differs from the variant last
 * applied. It then recomputes the contexts from the context source's role and base contexts and
 * rebuilds the owner's boxes.
 */
package portal.diagnostics.ethernet;

import portal.publishers.ValueCell;

import unnamed.ComponentVariant;
import unnamed.TreeRoleBinding;
import unnamed.Refreshable2;

/**
 * Update the context with equipement list context change.
 */
final class ContextUpdater implements Refreshable2
{
  private ValueCell roleValue;
  private ValueCell contextSource;
  private SelectableItemPanel owner;


  ContextUpdater(final SelectableItemPanel obj,
      final ValueCell roleValue,
      final ValueCell contextSource)
  {
    this.owner = obj;
    this.roleValue = roleValue;
    this.contextSource = contextSource;
  }

  /**
   * Apply the context appropriate to the selected equipment type (and role).
   */
  public void refresh()
  {
    if (owner.selection.isReady() &&
        !((ComponentVariant)roleValue.getValue()).equals(owner.currentVariant))
    {
      owner.contexts =
          SelectableItemPanel.physicalPorts(((TreeRoleBinding)contextSource.getValue()).getRole(),
          (ComponentVariant)roleValue.getValue(), ((TreeRoleBinding)contextSource.getValue()).getBaseContexts());
      SelectableItemPanel.rebuildBoxes(owner);
      // Recorded only after the rebuild, so a later refresh with the same variant skips the work.
      owner.currentVariant = (ComponentVariant)roleValue.getValue();
    }
  }
}
