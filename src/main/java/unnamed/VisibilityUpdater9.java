/*
 * A refresh callback that sets the panel's loading indicator from its source groups, updates the
 * panel's status, layout and view, and then signals completion.
 */
package unnamed;

final class VisibilityUpdater9
  implements Refreshable2
{
  private CompletionCallback callback;
  private PerfSourcePanel owner;

  VisibilityUpdater9(PerfSourcePanel panel, CompletionCallback doneCallback)
  {
    owner = panel;
    callback = doneCallback;
  }

  public final void refresh()
  {
    PerfSourceGroup[] groups;
    int j = (groups = owner.sourceGroups).length; for (int i = 0; i < j; i++) {
      PerfSourceGroup group = groups[i];
      // Each group overwrites the indicator's visibility, so the last group's readiness decides
      // it; with no groups the indicator is left as it was.
      owner.loadingIndicator.setVisible(!group.allReady());
    }
    PerfSourcePanel.updateStatus(owner);
    PerfSourcePanel.updateLayout(owner);
    PerfSourcePanel.refreshView(owner);
    callback.onComplete();
  }
}
