/*
 * Task that opens SupportPanel's reset dialog for the owner of its DependencyTask, passing the
 * list widget's current changes as ConnectionInfo.
 */
package wmt.common.gui.views;

final class RefreshTask3
  implements java.lang.Runnable {
  
  public final void run() {
    wmt.common.gui.views.SupportPanel.openResetDialog(view.owner, (unnamed.ConnectionInfo) view.owner.listWidget.getChanges().getValue());
  }
  
  RefreshTask3(final DependencyTask task) {
    view = task;
  }
  
  private DependencyTask view;
  
}
