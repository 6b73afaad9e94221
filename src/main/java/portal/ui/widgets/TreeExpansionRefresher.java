/*
 * Sends both expand and collapse events to the owner's onExpansionChanged, so the owner handles
 * them the same way and does not receive the event or the path.
 */
package portal.ui.widgets;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;

final class TreeExpansionRefresher
  implements TreeExpansionListener
{
  private SelectableTreeWidget owner;

  TreeExpansionRefresher(SelectableTreeWidget owner)
  {
    this.owner = owner;
  }

  public final void treeExpanded(TreeExpansionEvent event)
  {
    this.owner.onExpansionChanged();
  }

  public final void treeCollapsed(TreeExpansionEvent event) {
    this.owner.onExpansionChanged();
  }
}
