/*
 * Resets every source group and every tracked Lifecycle item of a PerfSourcePanel, then refreshes
 * the panel's view so the new state shows.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

final class ResetAllAction
  implements ActionListener
{
  private PerfSourcePanel owner;

  ResetAllAction(PerfSourcePanel panel)
  {
    owner = panel;
  }

  public final void actionPerformed(ActionEvent event)
  {
    PerfSourceGroup[] groups;
    int j = (groups = owner.sourceGroups).length; for (int i = 0; i < j; i++) {
      PerfSourceGroup group = groups[i];
      group.reset();
    }
    // The loop body assigns the next item and the for-update resets it, so each item is reset
    // right after it is fetched.
    Lifecycle tracked;
    for (Iterator iterator = owner.trackedItems.iterator(); iterator.hasNext(); 
      tracked.reset())
      tracked = (Lifecycle)iterator.next();
    PerfSourcePanel.refreshView(owner);
  }
}
