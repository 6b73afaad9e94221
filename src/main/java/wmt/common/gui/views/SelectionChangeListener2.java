package wmt.common.gui.views;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Any report list selection change is forwarded to the owning ReportListPanel.
 */
final class SelectionChangeListener2 implements ListSelectionListener {
  private ReportListPanel owner;

  SelectionChangeListener2(ReportListPanel panel) {
    owner = panel;
  }

  public final void valueChanged(ListSelectionEvent selectionEvent) {
    ReportListPanel.onListSelectionChanged(owner, selectionEvent);
  }
}
