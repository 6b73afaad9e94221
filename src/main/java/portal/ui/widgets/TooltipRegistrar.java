/*
 * Keeps the owner's tree registered with the shared ToolTipManager only while it is showing. The
 * registered flag stops it from registering or unregistering twice.
 */
package portal.ui.widgets;

import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

import javax.swing.ToolTipManager;

final class TooltipRegistrar
  implements HierarchyListener
{
  private boolean registered;
  private SelectableTreeWidget owner;

  TooltipRegistrar(SelectableTreeWidget owner)
  {
    this.owner = owner;
    this.registered = false;
  }

  public final void hierarchyChanged(HierarchyEvent event) {
    // 4 is HierarchyEvent.SHOWING_CHANGED; other hierarchy changes are ignored.
    if ((event.getChangeFlags() & 4L) == 0L) {
      return;
    }

    if (this.owner.tree.isShowing()) {
      if (!this.registered) {
        ToolTipManager.sharedInstance().registerComponent(this.owner.tree);

        this.registered = true;
      }
    }
    else if (this.registered) {
      ToolTipManager.sharedInstance().unregisterComponent(this.owner.tree);

      this.registered = false;
    }
  }
}
