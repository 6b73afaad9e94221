package unnamed;

final class VisibilityUpdater9
  implements Refreshable2
{
  private CompletionCallback callback;
  private PerfSourcePanel owner;

  VisibilityUpdater9(PerfSourcePanel panel, CompletionCallback completioncallback)
  {
    owner = panel;
    callback = completioncallback;
  }

  /**
   * The indicator ends up reflecting only the last group, since each pass overwrites it; with no
   * groups it is left unchanged.
   */
  public final void refresh()
  {
    PerfSourceGroup[] aperfsourcegroup;
    int j = (aperfsourcegroup = owner.sourceGroups).length; for (int i = 0; i < j; i++) {
      PerfSourceGroup perfsourcegroup = aperfsourcegroup[i];
      owner.loadingIndicator.setVisible(!perfsourcegroup.allReady());
    }
    PerfSourcePanel.updateStatus(owner);
    PerfSourcePanel.updateLayout(owner);
    PerfSourcePanel.refreshView(owner);
    callback.onComplete();
  }
}
